/*
 * Loads and initialises every compiled class under the module's package, and gathers each failure
 * so that one assertion lists them all; the 60-second timeout catches an initialiser that hangs.
 */
package com.honeywell.bacnetSpyder;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;

/** Every class of the module in the build loads and initialises, without an error or a hang (hidden-string decoders, class lookups). */
public class ClassLoadTest
{
  @Test(timeout = 60000)
  public void everyModuleClassLoads() throws Exception
  {
    // Station.class sits at root/station/Station.class, so two getParent calls give the class-path
    // root.
    Path root = Paths.get(ClassLoadTest.class.getResource("/station/Station.class").toURI()).getParent().getParent();
    List<String> failed = new ArrayList<>();
    try (Stream<Path> files = Files.walk(root.resolve("com/honeywell/bacnetSpyder")))
    {
      for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
      {
        // For example, com/honeywell/bacnetSpyder/A.class becomes com.honeywell.bacnetSpyder.A;
        // nested classes keep their $ in the name.
        String name = root.relativize(p).toString().replace('/', '.').replaceAll("\\.class$", "");
        try
        {
          Class.forName(name, true, getClass().getClassLoader());
        }
        catch (Throwable t)
        {
          failed.add(name + ": " + t);
        }
      }
    }
    assertEquals(String.join("\n", failed), 0, failed.size());
  }
}
