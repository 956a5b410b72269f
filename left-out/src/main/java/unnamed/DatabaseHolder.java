/*
 * Pairs the given androidx.room.c database with a new SharedOps built with argument 4.
 */
package unnamed;

public final class DatabaseHolder {
    public final androidx.room.c database;

    public final SharedOps cache;

    public DatabaseHolder(androidx.room.c database) {
        this.database = database;
        this.cache = new SharedOps(4);
    }
}
