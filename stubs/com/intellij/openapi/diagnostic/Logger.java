// Host IDE stand-in: logs to standard error.
package com.intellij.openapi.diagnostic;

public class Logger {
  public static Logger getInstance(Class<?> owner) { return new Logger(); }
  public void error(String message) { System.err.println("ERROR: " + message); }
}
