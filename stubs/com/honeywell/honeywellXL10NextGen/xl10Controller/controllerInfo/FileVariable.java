// Stand-in for the sibling module: place of a variable in a controller file (offset, size, capacity).
package com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo;

public class FileVariable {
  private final short offset;
  private final short size;
  private final short capacity;

  public FileVariable(int offset, int size, int capacity) {
    this.offset = (short) offset;
    this.size = (short) size;
    this.capacity = (short) capacity;
  }

  public short getOffset() { return offset; }
  public short getSize() { return size; }
  public short getCapacity() { return capacity; }
}
