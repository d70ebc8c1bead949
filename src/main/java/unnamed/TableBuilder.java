package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Writes records as tables of a flat binary buffer (FlatBuffers): fields are put by slot between
 * {@link #startTable(int)} and {@link #finishTable()}. A field equal to 0 is left out and reads back as 0.
 */
public class TableBuilder extends FlatBufferBuilder {

    public void putLong(int slot, long value) {
        addLong(slot, value, 0L);
    }

    public void putInt(int slot, int value) {
        addInt(slot, value, 0);
    }

    public void putShort(int slot, short value) {
        addShort(slot, value, (short) 0);
    }

    public void putByte(int slot, byte value) {
        addByte(slot, value, (byte) 0);
    }

    /** Ends the table begun by {@link #startTable(int)}; returns its offset in the buffer. */
    public int finishTable() {
        return endTable();
    }
}
