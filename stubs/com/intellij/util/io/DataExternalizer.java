// Host IDE stand-in.
package com.intellij.util.io;

import java.io.*;

public interface DataExternalizer<T> {
  void save(DataOutput out, T value) throws IOException;
  T read(DataInput in) throws IOException;
}
