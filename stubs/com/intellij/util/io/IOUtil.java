// Host IDE stand-in.
package com.intellij.util.io;

import java.io.*;
import java.util.*;

public class IOUtil {
  public static void writeStringList(DataOutput out, Collection<String> list) throws IOException {
    out.writeInt(list.size());
    for (String s : list) out.writeUTF(s);
  }

  public static List<String> readStringList(DataInput in) throws IOException {
    List<String> list = new ArrayList<>();
    for (int size = in.readInt(); list.size() < size; ) list.add(in.readUTF());
    return list;
  }
}
