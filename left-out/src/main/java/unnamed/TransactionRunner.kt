/*
 * Suspending contract for running a block in a Room transaction of a given type.
 */
package unnamed

import androidx.room.Transactor.SQLiteTransactionType

public interface TransactionRunner : ResultLoader {
    public suspend fun <R> withTransaction(
        type: SQLiteTransactionType,
        block: ModifierFoldOperation
    ): R?

    public suspend fun beginTransaction(): Any?
}
