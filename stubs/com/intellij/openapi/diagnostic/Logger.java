// Stand-in for the host IDE's API: logs to standard error.
package com.intellij.openapi.diagnostic;

public class Logger {
  private final String myName;

  private Logger(String name) {
    myName = name;
  }

  public static Logger getInstance(Class<?> owner) {
    return new Logger(owner.getName());
  }

  public void error(String message) {
    System.err.println("ERROR " + myName + ": " + message);
  }
}
