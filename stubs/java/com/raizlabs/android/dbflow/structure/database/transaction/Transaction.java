// Stand-in for DBFlow's Transaction (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An ITransaction queued on one background thread shared by all databases, run in a database
 * transaction; success or error is then reported on the main thread.
 */
public final class Transaction {
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final ITransaction mTransaction;
    private final DatabaseDefinition mDatabaseDefinition;
    private final Success mSuccess;
    private final Error mError;

    private Transaction(Builder builder) {
        mTransaction = builder.mTransaction;
        mDatabaseDefinition = builder.mDatabaseDefinition;
        mSuccess = builder.mSuccess;
        mError = builder.mError;
    }

    /** Queues the transaction; it runs after those queued before it. */
    public void execute() {
        QUEUE.execute(this::executeSync);
    }

    /** Runs the transaction on the calling thread. */
    public void executeSync() {
        try {
            mDatabaseDefinition.executeTransaction(mTransaction);
            if (mSuccess != null) {
                new Handler(Looper.getMainLooper()).post(() -> mSuccess.onSuccess(Transaction.this));
            }
        } catch (final Throwable throwable) {
            if (mError != null) {
                new Handler(Looper.getMainLooper()).post(() -> mError.onError(Transaction.this, throwable));
            }
        }
    }

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    public static final class Builder {
        final ITransaction mTransaction;
        final DatabaseDefinition mDatabaseDefinition;
        Success mSuccess;
        Error mError;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            mTransaction = transaction;
            mDatabaseDefinition = databaseDefinition;
        }

        public Builder success(Success success) {
            mSuccess = success;
            return this;
        }

        public Builder error(Error error) {
            mError = error;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
