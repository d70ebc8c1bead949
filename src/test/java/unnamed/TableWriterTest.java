package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;

public class TableWriterTest {

    @Test
    public void createRecordWritesFieldsThatReadBack() {
        TableBuilder builder = new TableBuilder();
        int record = TableWriter.createRecord(builder, 1_700_000_000_000L, 1_700_000_123_456L,
                2_500, 11, 12, 3, 7, (short) 270, (byte) -5);
        builder.finish(record);
        ByteBuffer buffer = builder.dataBuffer();

        TableBase table = new TableBase().readRoot(buffer);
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
}
