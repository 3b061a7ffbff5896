package unnamed;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The stats database (Room; its implementation is StatDatabaseHolder_Impl) and its DAO, opened once on first use. */
public abstract class StatDatabaseHolder extends RoomDatabase {
    private static final String DATABASE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile StatDatabaseHolder database;

    public abstract StatDao statDao();

    public static StatDatabaseHolder getDatabase() {
        if (database == null) {
            synchronized (StatDatabaseHolder.class) {
                if (database == null) {
                    database = Room.databaseBuilder(AppHelper2.getApplication(), StatDatabaseHolder.class, DATABASE_NAME).build();
                }
            }
        }
        return database;
    }

    public static StatDao getStatDao() {
        return getDatabase().statDao();
    }
}
