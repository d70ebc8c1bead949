package unnamed;

public final class TableWriter extends TableBase {
    public static int endTable(TableBuilder builder) {
        return builder.finishTable();
    }

    public static void addLong1(TableBuilder builder, long timestamp) {
        builder.putLong(1, timestamp);
    }

    public static void addInt6(TableBuilder builder, int id) {
        builder.putInt(6, id);
    }

    public static void addInt2(TableBuilder builder, int type) {
        builder.putInt(2, type);
    }

    public static void addByte(TableBuilder builder, byte altitude) {
        builder.putByte(8, altitude);
    }

    public static void addLong0(TableBuilder builder, long timestamp) {
        builder.putLong(0, timestamp);

    }

    public static void addShort(TableBuilder builder, short heading) {
        builder.putShort(7, heading);

    }

    public static int createRecord(TableBuilder builder, long startTime, long time, int distance, int prev_id, int new_id, int model_type, int model_version, short heading, byte altitude) {
        builder.startTable(10);
        addLong1(builder, time);
        addLong0(builder, startTime);
        addInt6(builder, model_version);
        addInt5(builder, model_type);
        addInt4(builder, new_id);
        addInt3(builder, prev_id);
        addInt2(builder, distance);
        addShort(builder, heading);
        addByte(builder, altitude);
        return endTable(builder);
    }

    public static void addInt3(TableBuilder builder, int id) {
        builder.putInt(3, id);
    }

    public static void addInt4(TableBuilder builder, int type) {
        builder.putInt(4, type);
    }

    public static void addInt5(TableBuilder builder, int modelVersion) {
        builder.putInt(5, modelVersion);
    }
}
