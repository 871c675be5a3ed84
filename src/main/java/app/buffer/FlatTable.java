/*
 * Holds either a growable, lock-guarded pool of MemoryBlock entries (mode 1) or a read view over a
 * ByteBuffer laid out as a table with a vtable (any other mode), and both uses share the same
 * fields. In pool mode vtableSize counts the stored entries. addEntry and appendEntries grow the
 * pool and wake waiting threads, and setPosition trims it when the position moves back. In buffer
 * mode, init must run before getFieldOffset or getIndirect, because it sets the data, position and
 * vtable bounds they read.
 */
package app.buffer;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.memory.MathUtil;
import app.memory.MemoryBlock;

public class FlatTable {
   /**
    * In pool mode vtableSize is the entry count, and vtableStart is used only as the amount
    * subtracted in trimEntries.
    */
   public int position, vtableStart, vtableSize;
   public Object entries, data;

   /**
    * Adds the index to where the vtable starts and reads the field's offset in the buffer there.
    * @return The field's offset, or 0 when the index is out of range.
    */
   public int getFieldOffset(int index) {
      return index < vtableSize ? ((ByteBuffer) data).getShort(vtableStart + index) : 0;
   }

   // 1 makes a pool of entries; any other mode a table over a buffer.
   public FlatTable(int mode)
   {
      if(mode != 1)
      {
         if (SharedState.instance == null) SharedState.instance = new SharedState();
         entries = SharedState.instance;
      }
      else
      {
         vtableSize = 0;
         entries = new MemoryBlock[100];
         data = new MemoryBlock[1];
      }
   }

   public void init(int bytesBeforeRoot, ByteBuffer buffer)
   {
      int size;
      data = buffer;
      if(buffer != null)
      {
         position = bytesBeforeRoot;
         // The int stored at the root is a backwards distance: a root at 20 holding 8 gives
         // vtableStart 12, and the short read there becomes vtableSize.
         vtableStart = bytesBeforeRoot - buffer.getInt(bytesBeforeRoot);
         size = buffer.getShort(vtableStart);
      }
      else
      {
         position = 0;
         vtableStart = 0;
         size = 0;
      }
      vtableSize = size;
   }

   public int getIndirect(int index)
   {
      int offset = index + position;
      int target = ((ByteBuffer) data).getInt(offset) + offset;
      return ((ByteBuffer) data).getInt(target);
   }

   public synchronized void addEntry(MemoryBlock argument)
   {
      // Reuses mode 1's one-slot array as scratch space, so this only works before init replaces
      // data with a ByteBuffer.
      MemoryBlock[] single = (MemoryBlock[]) data;
      single[0] = argument;
      appendEntries(single);
   }

   public synchronized void appendEntries(MemoryBlock[] arguments) {
      int currentCount = vtableSize;
      int count = arguments.length;
      int newCount = currentCount + count;
      MemoryBlock[] current = (MemoryBlock[]) entries;
      int capacity = current.length;
      // The array grows on reaching capacity: 99 stored plus 1 new gives 100 ≥ 100, so it becomes
      // max(200, 100) = 200 slots.
      if (newCount >= capacity) {
         entries = Arrays.copyOf(current, Math.max(capacity + capacity, newCount));
      }
      for (int i = 0; i < count; i++) {
         MemoryBlock entry = arguments[i];
         byte[] bytes = entry.bytes;
         ((MemoryBlock[]) entries)[vtableSize++] = entry;
      }
      this.notifyAll();
   }

   public synchronized void setPosition(int n)
   {
      int previous = position;
      position = n;
      // Only a backward move trims; moving forward or staying put keeps every entry.
      if(n < previous) trimEntries();
   }

   public synchronized void trimEntries() {
      int kept = Math.max(0, MathUtil.ceilDivide(position, 65536) - vtableStart);
      int count = vtableSize;
      // Clears the slots from kept up to the count so dropped blocks are no longer held. With 5
      // stored and kept at 2, slots 2 to 4 are nulled and the count becomes 2.
      if (kept >= count) return;
      Arrays.fill((MemoryBlock[]) entries, kept, count, null);
      vtableSize = kept;
   }
}
