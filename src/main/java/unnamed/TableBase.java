package unnamed;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** Reads back a table written by a {@link TableBuilder}: its fields by slot, 0 where one was left out. */
public class TableBase extends Table {

    /** Points this reader at the root table of a finished buffer. */
    public TableBase readRoot(ByteBuffer buffer) {
        __reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return this;
    }

    private int fieldPosition(int slot) {
        int offset = __offset(4 + 2 * slot);
        return offset != 0 ? bb_pos + offset : -1;
    }

    public long readLong(int slot) {
        int at = fieldPosition(slot);
        return at < 0 ? 0L : bb.getLong(at);
    }

    public int readInt(int slot) {
        int at = fieldPosition(slot);
        return at < 0 ? 0 : bb.getInt(at);
    }

    public short readShort(int slot) {
        int at = fieldPosition(slot);
        return at < 0 ? 0 : bb.getShort(at);
    }

    public byte readByte(int slot) {
        int at = fieldPosition(slot);
        return at < 0 ? 0 : bb.get(at);
    }
}
