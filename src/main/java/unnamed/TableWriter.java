/*
 * Writes one FlatBuffers table into a FlatBufferBuilder and returns its offset. createRecord opens
 * the table, adds each value at a fixed slot (0 start time, 1 time, 2 distance, 3 previous id, 4
 * new id, 5 model type, 6 model version, 7 heading, 8 altitude) and closes it. The single add
 * methods can be used instead between the builder's startTable and endTable.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableWriter extends Table {
    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addTime(FlatBufferBuilder builder, long time) {
        // Each add passes 0 as the default, so a value equal to zero is left out of the buffer
        // unless the builder forces defaults.
        builder.addLong(1, time, 0L);
    }

    public static void addModelVersion(FlatBufferBuilder builder, int modelVersion) {
        builder.addInt(6, modelVersion, 0);
    }

    public static void addDistance(FlatBufferBuilder builder, int distance) {
        builder.addInt(2, distance, 0);
    }

    public static void addAltitude(FlatBufferBuilder builder, byte altitude) {
        builder.addByte(8, altitude, 0);
    }

    public static void addStartTime(FlatBufferBuilder builder, long startTime) {
        builder.addLong(0, startTime, 0L);

    }

    public static void addHeading(FlatBufferBuilder builder, short heading) {
        builder.addShort(7, heading, 0);

    }

    public static int createRecord(FlatBufferBuilder builder, long startTime, long time, int distance, int prevId, int newId, int modelType, int modelVersion, short heading, byte altitude) {
        // Ten slots are reserved, but only slots 0 to 8 are written, so slot 9 stays absent.
        builder.startTable(10);
        addTime(builder, time);
        addStartTime(builder, startTime);
        addModelVersion(builder, modelVersion);
        addModelType(builder, modelType);
        addNewId(builder, newId);
        addPrevId(builder, prevId);
        addDistance(builder, distance);
        addHeading(builder, heading);
        addAltitude(builder, altitude);
        return endTable(builder);
    }

    public static void addPrevId(FlatBufferBuilder builder, int prevId) {
        builder.addInt(3, prevId, 0);
    }

    public static void addNewId(FlatBufferBuilder builder, int newId) {
        builder.addInt(4, newId, 0);
    }

    public static void addModelType(FlatBufferBuilder builder, int modelType) {
        builder.addInt(5, modelType, 0);
    }
}
