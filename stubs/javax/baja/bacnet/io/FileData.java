// Stand-in for the host framework: the answer of an AtomicReadFile (stream access).
package javax.baja.bacnet.io;

public final class FileData
{
  private final byte[] data;
  private final boolean endOfFile;

  public FileData(byte[] data, boolean endOfFile)
  {
    this.data = data;
    this.endOfFile = endOfFile;
  }

  public byte[] getFileData() { return data; }

  public boolean isEndOfFile() { return endOfFile; }
}
