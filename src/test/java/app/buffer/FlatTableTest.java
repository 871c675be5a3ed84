/*
 * Checks FlatTable against hand-built bytes: vtable field lookups, indirection, the state every
 * table shares, and how a pool of MemoryBlock entries grows and is trimmed.
 */
package app.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;

import org.junit.Test;

import app.memory.MemoryBlock;

public class FlatTableTest {
    @Test
    public void aTableFindsItsVtableFieldsAndIndirectValues() {
        ByteBuffer buffer = ByteBuffer.allocate(64);
        // The table at 40 holds 12, so its vtable starts at 40 − 12 = 28; the shorts at 30 and 32
        // are the expected offsets 4 and 12, and the first short, 6, bounds lookups so offset 6
        // yields 0.
        buffer.putShort(28, (short) 6).putShort(30, (short) 4).putShort(32, (short) 12);
        buffer.putInt(40, 12);
        // getIndirect(4) should read 8 at 40 + 4 = 44 and follow it to 44 + 8 = 52, where 777
        // sits.
        buffer.putInt(44, 8).putInt(52, 777);
        FlatTable table = new FlatTable(0);
        table.init(40, buffer);
        assertEquals(28, table.vtableStart);
        assertEquals(4, table.getFieldOffset(2));
        assertEquals(12, table.getFieldOffset(4));
        assertEquals(0, table.getFieldOffset(6));
        assertEquals(777, table.getIndirect(4));

        table.init(0, null);
        assertEquals(0, table.getFieldOffset(0));
    }

    @Test
    public void tablesShareOneState() {
        assertSame(new FlatTable(0).entries, new FlatTable(2).entries);
        assertNotNull(SharedState.instance);
    }

    static MemoryBlock[] blocks(int count) {
        MemoryBlock[] blocks = new MemoryBlock[count];
        for (int i = 0; i < count; i++) {
            blocks[i] = new MemoryBlock();
        }
        return blocks;
    }

    @Test
    public void aPoolGrowsToAtLeastDoubleAndASetPositionBackTrimsIt() {
        FlatTable pool = new FlatTable(1);
        // 90 entries fit a capacity of 100; 30 more make 120, past it, so capacity doubles to 200.
        pool.appendEntries(blocks(90));
        assertEquals(100, ((MemoryBlock[]) pool.entries).length);
        pool.appendEntries(blocks(30));
        assertEquals(200, ((MemoryBlock[]) pool.entries).length);
        MemoryBlock last = new MemoryBlock();
        pool.addEntry(last);
        // 90 + 30 + 1 entries, the last at index 120.
        assertEquals(121, pool.vtableSize);
        assertSame(last, ((MemoryBlock[]) pool.entries)[120]);

        // 200 × 65536 covers 200 entries, more than the 121 present, so nothing is trimmed; 65537
        // rounds up to 2 entries, and the slot after them is cleared.
        pool.setPosition(200 * 65536);
        assertEquals(121, pool.vtableSize);
        pool.setPosition(65537);
        assertEquals(2, pool.vtableSize);
        assertNotNull(((MemoryBlock[]) pool.entries)[1]);
        assertNull(((MemoryBlock[]) pool.entries)[2]);
    }
}
