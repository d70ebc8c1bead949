/*
 * Writes one record with TableWriter.createRecord into a FlatBuffers builder, finishes it as the
 * root table, and reads each field back through RecordReader, a small Table subclass that looks
 * fields up by slot. Slots 0 to 8 hold the nine arguments in order. Slot 9 was never written, so
 * it reads as the default 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import org.junit.Test;

import java.nio.ByteBuffer;

public class TableWriterTest {

    @Test
    public void createRecordWritesFieldsThatReadBack() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // The nine field values are given in slot order: two longs, five ints, a short and a byte.
        int record = TableWriter.createRecord(builder, 1_700_000_000_000L, 1_700_000_123_456L,
                2_500, 11, 12, 3, 7, (short) 270, (byte) -5);
        // finish writes the root offset at the buffer's start, which RecordReader reads to find
        // the table.
        builder.finish(record);
        ByteBuffer buffer = builder.dataBuffer();

        RecordReader table = new RecordReader(buffer);
        assertEquals(1_700_000_000_000L, table.readLong(0));
        assertEquals(1_700_000_123_456L, table.readLong(1));
        assertEquals(2_500, table.readInt(2));
        assertEquals(11, table.readInt(3));
        assertEquals(12, table.readInt(4));
        assertEquals(3, table.readInt(5));
        assertEquals(7, table.readInt(6));
        assertEquals(270, table.readShort(7));
        assertEquals(-5, table.readByte(8));
        assertEquals(0, table.readInt(9));
    }

    /** The root table of a finished buffer, its fields by slot; 0 where one was left out. */
    private static final class RecordReader extends Table {
        RecordReader(ByteBuffer buffer) {
            // The int at the current position is the root offset; adding the position gives the
            // table's absolute start.
            __reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        }

        private int fieldPosition(int slot) {
            // Vtable entries start at byte 4, after its two 2-byte size fields, and take 2 bytes
            // each, so slot 3 is at 10; __offset gives 0 for a field that was not written.
            int offset = __offset(4 + 2 * slot);
            return offset != 0 ? bb_pos + offset : -1;
        }

        /**
         * A missing field reads as 0, and the int, short and byte readers below follow the same
         * rule.
         */
        long readLong(int slot) {
            int at = fieldPosition(slot);
            return at < 0 ? 0L : bb.getLong(at);
        }

        int readInt(int slot) {
            int at = fieldPosition(slot);
            return at < 0 ? 0 : bb.getInt(at);
        }

        short readShort(int slot) {
            int at = fieldPosition(slot);
            return at < 0 ? 0 : bb.getShort(at);
        }

        byte readByte(int slot) {
            int at = fieldPosition(slot);
            return at < 0 ? 0 : bb.get(at);
        }
    }
}
