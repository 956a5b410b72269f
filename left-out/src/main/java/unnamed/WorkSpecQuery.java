/*
 * Runs one of five fixed SQL statements against the workspec table on the DbConnection passed to
 * invoke, choosing by queryType. Case 0 returns a count, case 1 returns a boolean, and case 3
 * resets schedule_requested_at and returns the changed-row count. Case 2 and the default both map
 * full rows into WorkSpecRecord lists. Each branch prepares a statement, steps it, and closes it
 * in finally, so the statement is released even when a read or a conversion throws. Results come
 * back boxed as Object because invoke implements a single-argument function.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo$State;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Holds no state besides queryType, so one instance per query type can be reused across any number
 * of connections.
 */
public final class WorkSpecQuery implements SingleArgFunction {

    /**
     * 0 counts rows, 1 tests whether any row exists, 2 reads a bounded page, 3 updates rows, and
     * any other value runs the default read.
     */
    public final int queryType;

    public WorkSpecQuery(int queryType) {
        this.queryType = queryType;
    }

    @Override
    public final Object invoke(Object ref) {
        // Every branch casts ref to DbConnection, so any other argument fails before a statement
        // is prepared.
        switch (queryType){
            case 0: {
                DbConnection _connection = (DbConnection) ref;
                // Counts rows whose state is not 2, 3 or 5 and whose content_uri_triggers value
                // has a non-zero length. A NULL blob is also left out, because LENGTH(NULL) is
                // NULL and NULL<>0 is not true.
                final String _sql = "SELECT COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)";
                // A new statement is prepared on each call; nothing is cached between invocations.
                final DbStatement _stmt = _connection.prepare(_sql);
                try {
                    final int _result;
                    // COUNT(*) without GROUP BY returns exactly one row, so step is expected to
                    // succeed. If it does not, the result is 0.
                    if (_stmt.step()) {
                        final int _tmp;
                        // The long is narrowed to int. A count above Integer.MAX_VALUE would wrap
                        // to a negative number.
                        _tmp = (int) (_stmt.getLong(0));
                        _result = _tmp;
                    } else {
                        _result = 0;
                    }
                    // Autoboxed to Integer for the Object return type. For example, two matching
                    // rows return Integer 2.
                    return _result;
                } finally {
                    // Runs on both the normal path and the exception path, so the statement is
                    // always closed.
                    _stmt.close();
                }
            }

            case 1: {
                DbConnection _connection = (DbConnection) ref;
                // COUNT(*) > 0 yields a single row holding 1 or 0. LIMIT 1 applies to that one
                // result row, not to the rows being counted.
                final String _sql = "SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1";
                final DbStatement _stmt = _connection.prepare(_sql);
                try {
                    final boolean _result;
                    // The row holds the comparison as an integer.
                    if (_stmt.step()) {
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(0));
                        // Any non-zero value maps to true, so 1 gives true and 0 gives false.
                        _result = _tmp != 0;
                    } else {
                        // With no row the answer is false, the same as case 0 returning zero.
                        _result = false;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }

            case 2: {
                DbConnection _connection = (DbConnection) ref;
                // Returns rows in state 0 with the oldest last_enqueue_time first, capped by the
                // bound limit.
                final String _sql = "SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?";
                final DbStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    // Binds the single LIMIT placeholder, whose parameter index counts from 1, to
                    // 200, so at most 200 rows come back.
                    _stmt.bindLong(_argIndex, 200L);
                    // Each column position is looked up by name once, before any row is read.
                    // Every row is then read with fixed indexes, and the code does not depend on
                    // the column order that SELECT * produces.
                    final int _columnIndexOfId = StatementColumns.indexOrThrow(_stmt, "id");
                    final int _columnIndexOfState = StatementColumns.indexOrThrow(_stmt, "state");
                    final int _columnIndexOfWorkerClassName_ = StatementColumns.indexOrThrow(_stmt, "worker_class_name");
                    final int _columnIndexOfInputMergerClassName_ = StatementColumns.indexOrThrow(_stmt, "input_merger_class_name");
                    final int _columnIndexOfInput = StatementColumns.indexOrThrow(_stmt, "input");
                    final int _columnIndexOfOutput = StatementColumns.indexOrThrow(_stmt, "output");
                    final int _columnIndexOfInitialDelay = StatementColumns.indexOrThrow(_stmt, "initial_delay");
                    final int _columnIndexOfIntervalDuration = StatementColumns.indexOrThrow(_stmt, "interval_duration");
                    final int _columnIndexOfFlexDuration = StatementColumns.indexOrThrow(_stmt, "flex_duration");
                    final int _columnIndexOfRunAttemptCount = StatementColumns.indexOrThrow(_stmt, "run_attempt_count");
                    final int _columnIndexOfBackoffPolicy = StatementColumns.indexOrThrow(_stmt, "backoff_policy");
                    final int _columnIndexOfBackoffDelayDuration = StatementColumns.indexOrThrow(_stmt, "backoff_delay_duration");
                    // last_enqueue_time is both copied into each record and used by the ORDER BY
                    // above.
                    final int _columnIndexOfLastEnqueueTime = StatementColumns.indexOrThrow(_stmt, "last_enqueue_time");
                    final int _columnIndexOfMinimumRetentionDuration = StatementColumns.indexOrThrow(_stmt, "minimum_retention_duration");
                    // This branch has no filter on schedule_requested_at, so rows that case 3
                    // reset to -1 can appear here with that value.
                    final int _columnIndexOfScheduleRequestedAt = StatementColumns.indexOrThrow(_stmt, "schedule_requested_at");
                    final int _columnIndexOfRunInForeground = StatementColumns.indexOrThrow(_stmt, "run_in_foreground");
                    final int _columnIndexOfOutOfQuotaPolicy = StatementColumns.indexOrThrow(_stmt, "out_of_quota_policy");
                    final int _columnIndexOfPeriodCount = StatementColumns.indexOrThrow(_stmt, "period_count");
                    final int _columnIndexOfGeneration = StatementColumns.indexOrThrow(_stmt, "generation");
                    final int _columnIndexOfNextScheduleTimeOverride = StatementColumns.indexOrThrow(_stmt, "next_schedule_time_override");
                    final int _columnIndexOfNextScheduleTimeOverrideGeneration = StatementColumns.indexOrThrow(_stmt, "next_schedule_time_override_generation");
                    final int _columnIndexOfStopReason = StatementColumns.indexOrThrow(_stmt, "stop_reason");
                    final int _columnIndexOfTraceTag = StatementColumns.indexOrThrow(_stmt, "trace_tag");
                    final int _columnIndexOfBackoffOnSystemInterruptions = StatementColumns.indexOrThrow(_stmt, "backoff_on_system_interruptions");
                    final int _columnIndexOfRequiredNetworkType = StatementColumns.indexOrThrow(_stmt, "required_network_type");
                    final int _columnIndexOfRequiredNetworkRequest = StatementColumns.indexOrThrow(_stmt, "required_network_request");
                    final int _columnIndexOfRequiresCharging = StatementColumns.indexOrThrow(_stmt, "requires_charging");
                    final int _columnIndexOfRequiresDeviceIdle = StatementColumns.indexOrThrow(_stmt, "requires_device_idle");
                    final int _columnIndexOfRequiresBatteryNotLow = StatementColumns.indexOrThrow(_stmt, "requires_battery_not_low");
                    final int _columnIndexOfRequiresStorageNotLow = StatementColumns.indexOrThrow(_stmt, "requires_storage_not_low");
                    final int _columnIndexOfTriggerContentUpdateDelay = StatementColumns.indexOrThrow(_stmt, "trigger_content_update_delay");
                    final int _columnIndexOfTriggerMaxContentDelay = StatementColumns.indexOrThrow(_stmt, "trigger_max_content_delay");
                    final int _columnIndexOfContentUriTriggers = StatementColumns.indexOrThrow(_stmt, "content_uri_triggers");
                    // Stays empty, never null, when no row matches.
                    final List<WorkSpecRecord> _result = new ArrayList<WorkSpecRecord>();
                    // Each step moves to the next row, and the loop ends when the rows run out.
                    while (_stmt.step()) {
                        final String _tmpId;
                        // id is read as text with no NULL check, unlike trace_tag below.
                        _tmpId = _stmt.getText(_columnIndexOfId);
                        final WorkInfo$State _tmpState;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_columnIndexOfState));
                        // The integer codes for state, backoff policy, quota policy and network
                        // type are all turned into enums by WorkTypeConverters.
                        _tmpState = WorkTypeConverters.intToState(_tmp);
                        final String _tmpWorkerClassName_;
                        _tmpWorkerClassName_ = _stmt.getText(_columnIndexOfWorkerClassName_);
                        final String _tmpInputMergerClassName_;
                        _tmpInputMergerClassName_ = _stmt.getText(_columnIndexOfInputMergerClassName_);
                        final WorkData _tmpInput;
                        final byte[] _tmp_1;
                        _tmp_1 = _stmt.getBlob(_columnIndexOfInput);
                        // The input and output blobs are each decoded into WorkData by
                        // WorkDataSerializer.
                        _tmpInput = WorkDataSerializer.fromByteArray(_tmp_1);
                        final WorkData _tmpOutput;
                        final byte[] _tmp_2;
                        _tmp_2 = _stmt.getBlob(_columnIndexOfOutput);
                        _tmpOutput = WorkDataSerializer.fromByteArray(_tmp_2);
                        final long _tmpInitialDelay;
                        // Durations and times are copied as raw longs, with no unit conversion.
                        _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay);
                        final long _tmpIntervalDuration;
                        _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration);
                        final long _tmpFlexDuration;
                        _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration);
                        final int _tmpRunAttemptCount;
                        final int _tmp_3;
                        // Integer columns are read as long and narrowed to int. For example, a
                        // stored run_attempt_count of 3 becomes int 3.
                        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfRunAttemptCount));
                        _tmpRunAttemptCount = _tmp_3;
                        final BackoffPolicy _tmpBackoffPolicy;
                        final int _tmp_4;
                        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfBackoffPolicy));
                        _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_4);
                        final long _tmpBackoffDelayDuration;
                        _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration);
                        final long _tmpLastEnqueueTime;
                        _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime);
                        final long _tmpMinimumRetentionDuration;
                        _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration);
                        final long _tmpScheduleRequestedAt;
                        _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt);
                        final boolean _tmpRunInForeground;
                        final int _tmp_5;
                        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfRunInForeground));
                        // Flags are stored as integers, and any non-zero value reads as true.
                        _tmpRunInForeground = _tmp_5 != 0;
                        final OutOfQuotaPolicy _tmpOutOfQuotaPolicy;
                        final int _tmp_6;
                        _tmp_6 = (int) (_stmt.getLong(_columnIndexOfOutOfQuotaPolicy));
                        _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(_tmp_6);
                        final int _tmpPeriodCount;
                        final int _tmp_7;
                        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfPeriodCount));
                        _tmpPeriodCount = _tmp_7;
                        final int _tmpGeneration;
                        final int _tmp_8;
                        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfGeneration));
                        _tmpGeneration = _tmp_8;
                        final long _tmpNextScheduleTimeOverride;
                        _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride);
                        final int _tmpNextScheduleTimeOverrideGeneration;
                        final int _tmp_9;
                        _tmp_9 = (int) (_stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration));
                        _tmpNextScheduleTimeOverrideGeneration = _tmp_9;
                        final int _tmpStopReason;
                        final int _tmp_10;
                        _tmp_10 = (int) (_stmt.getLong(_columnIndexOfStopReason));
                        _tmpStopReason = _tmp_10;
                        final String _tmpTraceTag;
                        // trace_tag may be NULL, so a NULL column stays null instead of being read
                        // as text.
                        if (_stmt.isNull(_columnIndexOfTraceTag)) {
                            _tmpTraceTag = null;
                        } else {
                            _tmpTraceTag = _stmt.getText(_columnIndexOfTraceTag);
                        }
                        final Boolean _tmpBackoffOnSystemInterruptions;
                        final Integer _tmp_11;
                        // This column has three states: NULL gives a null Boolean, 0 gives false,
                        // and any other value gives true. For example, a stored 1 gives
                        // Boolean.TRUE. It is boxed through Integer so that the NULL case
                        // survives.
                        if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions));
                        }
                        if (_tmp_11 == null) {
                            _tmpBackoffOnSystemInterruptions = null;
                        } else {
                            _tmpBackoffOnSystemInterruptions = _tmp_11 != 0;
                        }
                        final NetworkType _tmpRequiredNetworkType;
                        final int _tmp_12;
                        _tmp_12 = (int) (_stmt.getLong(_columnIndexOfRequiredNetworkType));
                        _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_tmp_12);
                        final NetworkRequestSpec _tmpRequiredNetworkRequest;
                        final byte[] _tmp_13;
                        _tmp_13 = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest);
                        // The network request is stored as a blob and decoded by
                        // WorkTypeConverters.
                        _tmpRequiredNetworkRequest = WorkTypeConverters.byteArrayToNetworkRequest(_tmp_13);
                        final boolean _tmpRequiresCharging;
                        final int _tmp_14;
                        _tmp_14 = (int) (_stmt.getLong(_columnIndexOfRequiresCharging));
                        // The four requires_* flags all follow the same zero or non-zero rule.
                        _tmpRequiresCharging = _tmp_14 != 0;
                        final boolean _tmpRequiresDeviceIdle;
                        final int _tmp_15;
                        _tmp_15 = (int) (_stmt.getLong(_columnIndexOfRequiresDeviceIdle));
                        _tmpRequiresDeviceIdle = _tmp_15 != 0;
                        final boolean _tmpRequiresBatteryNotLow;
                        final int _tmp_16;
                        _tmp_16 = (int) (_stmt.getLong(_columnIndexOfRequiresBatteryNotLow));
                        _tmpRequiresBatteryNotLow = _tmp_16 != 0;
                        final boolean _tmpRequiresStorageNotLow;
                        final int _tmp_17;
                        _tmp_17 = (int) (_stmt.getLong(_columnIndexOfRequiresStorageNotLow));
                        _tmpRequiresStorageNotLow = _tmp_17 != 0;
                        final long _tmpTriggerContentUpdateDelay;
                        // Both trigger delays are raw longs passed straight into WorkConstraints.
                        _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay);
                        final long _tmpTriggerMaxContentDelay;
                        _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay);
                        final LinkedHashSet _tmpContentUriTriggers;
                        final byte[] _tmp_18;
                        _tmp_18 = _stmt.getBlob(_columnIndexOfContentUriTriggers);
                        // The trigger blob is decoded into a LinkedHashSet by WorkTypeConverters.
                        _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_18);
                        final WorkConstraints _tmpConstraints;
                        // Groups the nine constraint values into one WorkConstraints. The record
                        // takes it as a single argument, placed between flex duration and run
                        // attempt count.
                        _tmpConstraints = new WorkConstraints(_tmpRequiredNetworkRequest,_tmpRequiredNetworkType,_tmpRequiresCharging,_tmpRequiresDeviceIdle,_tmpRequiresBatteryNotLow,_tmpRequiresStorageNotLow,_tmpTriggerContentUpdateDelay,_tmpTriggerMaxContentDelay,_tmpContentUriTriggers);
                        final WorkSpecRecord _item;
                        // The argument order must match the WorkSpecRecord constructor exactly.
                        // Many neighbouring arguments share a type (long or int), so swapping two
                        // would still compile but would put values in the wrong fields.
                        _item = new WorkSpecRecord(_tmpId,_tmpState,_tmpWorkerClassName_,_tmpInputMergerClassName_,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmpBackoffOnSystemInterruptions);
                        _result.add(_item);
                    }
                    // Declared as Object by invoke, so callers must cast the result back to a List
                    // of WorkSpecRecord.
                    return _result;
                } finally {
                    // Closes the statement even if a column lookup or a conversion throws partway
                    // through.
                    _stmt.close();
                }
            }

            case 3: {
                DbConnection _connection = (DbConnection) ref;
                // Sets schedule_requested_at to -1 on every row whose state is not 2, 3 or 5. The
                // default branch returns only rows where this column is not -1, so those rows drop
                // out of it.
                final String _sql = "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
                final DbStatement _stmt = _connection.prepare(_sql);
                try {

                    // An UPDATE returns no rows; a single step executes it, and its boolean result
                    // is not needed.
                    _stmt.step();

                    // Returns the count the connection reports for changed rows. It is read right
                    // after the step and before the statement closes.
                    return ConnectionUtils.changedRowCount(_connection);


                } finally {
                    // Closes the statement even if stepping or reading the count throws.
                    _stmt.close();
                }
            }

            default: {
                DbConnection _connection = (DbConnection) ref;
                // Returns every state 0 row whose schedule_requested_at is not -1. There is no
                // ORDER BY and no LIMIT, so the list is unbounded and its order is whatever the
                // database yields.
                final String _sql = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1";
                final DbStatement _stmt = _connection.prepare(_sql);
                try {
                    // Repeats the column lookup and row mapping of case 2. If the table gains or
                    // loses a column, both branches must change together.
                    final int _columnIndexOfId = StatementColumns.indexOrThrow(_stmt, "id");
                    final int _columnIndexOfState = StatementColumns.indexOrThrow(_stmt, "state");
                    final int _columnIndexOfWorkerClassName_ = StatementColumns.indexOrThrow(_stmt, "worker_class_name");
                    final int _columnIndexOfInputMergerClassName_ = StatementColumns.indexOrThrow(_stmt, "input_merger_class_name");
                    final int _columnIndexOfInput = StatementColumns.indexOrThrow(_stmt, "input");
                    final int _columnIndexOfOutput = StatementColumns.indexOrThrow(_stmt, "output");
                    final int _columnIndexOfInitialDelay = StatementColumns.indexOrThrow(_stmt, "initial_delay");
                    final int _columnIndexOfIntervalDuration = StatementColumns.indexOrThrow(_stmt, "interval_duration");
                    final int _columnIndexOfFlexDuration = StatementColumns.indexOrThrow(_stmt, "flex_duration");
                    final int _columnIndexOfRunAttemptCount = StatementColumns.indexOrThrow(_stmt, "run_attempt_count");
                    final int _columnIndexOfBackoffPolicy = StatementColumns.indexOrThrow(_stmt, "backoff_policy");
                    final int _columnIndexOfBackoffDelayDuration = StatementColumns.indexOrThrow(_stmt, "backoff_delay_duration");
                    final int _columnIndexOfLastEnqueueTime = StatementColumns.indexOrThrow(_stmt, "last_enqueue_time");
                    final int _columnIndexOfMinimumRetentionDuration = StatementColumns.indexOrThrow(_stmt, "minimum_retention_duration");
                    final int _columnIndexOfScheduleRequestedAt = StatementColumns.indexOrThrow(_stmt, "schedule_requested_at");
                    final int _columnIndexOfRunInForeground = StatementColumns.indexOrThrow(_stmt, "run_in_foreground");
                    final int _columnIndexOfOutOfQuotaPolicy = StatementColumns.indexOrThrow(_stmt, "out_of_quota_policy");
                    final int _columnIndexOfPeriodCount = StatementColumns.indexOrThrow(_stmt, "period_count");
                    final int _columnIndexOfGeneration = StatementColumns.indexOrThrow(_stmt, "generation");
                    final int _columnIndexOfNextScheduleTimeOverride = StatementColumns.indexOrThrow(_stmt, "next_schedule_time_override");
                    final int _columnIndexOfNextScheduleTimeOverrideGeneration = StatementColumns.indexOrThrow(_stmt, "next_schedule_time_override_generation");
                    final int _columnIndexOfStopReason = StatementColumns.indexOrThrow(_stmt, "stop_reason");
                    final int _columnIndexOfTraceTag = StatementColumns.indexOrThrow(_stmt, "trace_tag");
                    final int _columnIndexOfBackoffOnSystemInterruptions = StatementColumns.indexOrThrow(_stmt, "backoff_on_system_interruptions");
                    final int _columnIndexOfRequiredNetworkType = StatementColumns.indexOrThrow(_stmt, "required_network_type");
                    final int _columnIndexOfRequiredNetworkRequest = StatementColumns.indexOrThrow(_stmt, "required_network_request");
                    final int _columnIndexOfRequiresCharging = StatementColumns.indexOrThrow(_stmt, "requires_charging");
                    final int _columnIndexOfRequiresDeviceIdle = StatementColumns.indexOrThrow(_stmt, "requires_device_idle");
                    final int _columnIndexOfRequiresBatteryNotLow = StatementColumns.indexOrThrow(_stmt, "requires_battery_not_low");
                    final int _columnIndexOfRequiresStorageNotLow = StatementColumns.indexOrThrow(_stmt, "requires_storage_not_low");
                    final int _columnIndexOfTriggerContentUpdateDelay = StatementColumns.indexOrThrow(_stmt, "trigger_content_update_delay");
                    final int _columnIndexOfTriggerMaxContentDelay = StatementColumns.indexOrThrow(_stmt, "trigger_max_content_delay");
                    final int _columnIndexOfContentUriTriggers = StatementColumns.indexOrThrow(_stmt, "content_uri_triggers");
                    final List<WorkSpecRecord> _result = new ArrayList<WorkSpecRecord>();
                    // Reads rows until none remain, with no upper bound, unlike case 2.
                    while (_stmt.step()) {
                        final String _tmpId;
                        _tmpId = _stmt.getText(_columnIndexOfId);
                        final WorkInfo$State _tmpState;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_columnIndexOfState));
                        // Enum conversion of state works exactly as in case 2.
                        _tmpState = WorkTypeConverters.intToState(_tmp);
                        final String _tmpWorkerClassName_;
                        _tmpWorkerClassName_ = _stmt.getText(_columnIndexOfWorkerClassName_);
                        final String _tmpInputMergerClassName_;
                        _tmpInputMergerClassName_ = _stmt.getText(_columnIndexOfInputMergerClassName_);
                        final WorkData _tmpInput;
                        final byte[] _tmp_1;
                        _tmp_1 = _stmt.getBlob(_columnIndexOfInput);
                        _tmpInput = WorkDataSerializer.fromByteArray(_tmp_1);
                        final WorkData _tmpOutput;
                        final byte[] _tmp_2;
                        _tmp_2 = _stmt.getBlob(_columnIndexOfOutput);
                        _tmpOutput = WorkDataSerializer.fromByteArray(_tmp_2);
                        final long _tmpInitialDelay;
                        _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay);
                        final long _tmpIntervalDuration;
                        _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration);
                        final long _tmpFlexDuration;
                        _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration);
                        final int _tmpRunAttemptCount;
                        final int _tmp_3;
                        _tmp_3 = (int) (_stmt.getLong(_columnIndexOfRunAttemptCount));
                        _tmpRunAttemptCount = _tmp_3;
                        final BackoffPolicy _tmpBackoffPolicy;
                        final int _tmp_4;
                        _tmp_4 = (int) (_stmt.getLong(_columnIndexOfBackoffPolicy));
                        _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_4);
                        final long _tmpBackoffDelayDuration;
                        _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration);
                        final long _tmpLastEnqueueTime;
                        _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime);
                        final long _tmpMinimumRetentionDuration;
                        _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration);
                        final long _tmpScheduleRequestedAt;
                        // Given the WHERE clause, this value is never -1 in rows returned here.
                        _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt);
                        final boolean _tmpRunInForeground;
                        final int _tmp_5;
                        _tmp_5 = (int) (_stmt.getLong(_columnIndexOfRunInForeground));
                        _tmpRunInForeground = _tmp_5 != 0;
                        final OutOfQuotaPolicy _tmpOutOfQuotaPolicy;
                        final int _tmp_6;
                        _tmp_6 = (int) (_stmt.getLong(_columnIndexOfOutOfQuotaPolicy));
                        _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(_tmp_6);
                        final int _tmpPeriodCount;
                        final int _tmp_7;
                        _tmp_7 = (int) (_stmt.getLong(_columnIndexOfPeriodCount));
                        _tmpPeriodCount = _tmp_7;
                        final int _tmpGeneration;
                        final int _tmp_8;
                        _tmp_8 = (int) (_stmt.getLong(_columnIndexOfGeneration));
                        _tmpGeneration = _tmp_8;
                        final long _tmpNextScheduleTimeOverride;
                        _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride);
                        final int _tmpNextScheduleTimeOverrideGeneration;
                        final int _tmp_9;
                        _tmp_9 = (int) (_stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration));
                        _tmpNextScheduleTimeOverrideGeneration = _tmp_9;
                        final int _tmpStopReason;
                        final int _tmp_10;
                        _tmp_10 = (int) (_stmt.getLong(_columnIndexOfStopReason));
                        _tmpStopReason = _tmp_10;
                        final String _tmpTraceTag;
                        // NULL is kept as null here as well, instead of being read as text.
                        if (_stmt.isNull(_columnIndexOfTraceTag)) {
                            _tmpTraceTag = null;
                        } else {
                            _tmpTraceTag = _stmt.getText(_columnIndexOfTraceTag);
                        }
                        final Boolean _tmpBackoffOnSystemInterruptions;
                        final Integer _tmp_11;
                        // The same three-way mapping applies: NULL, 0, or any other value.
                        if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = (int) (_stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions));
                        }
                        if (_tmp_11 == null) {
                            _tmpBackoffOnSystemInterruptions = null;
                        } else {
                            _tmpBackoffOnSystemInterruptions = _tmp_11 != 0;
                        }
                        final NetworkType _tmpRequiredNetworkType;
                        final int _tmp_12;
                        _tmp_12 = (int) (_stmt.getLong(_columnIndexOfRequiredNetworkType));
                        _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_tmp_12);
                        final NetworkRequestSpec _tmpRequiredNetworkRequest;
                        final byte[] _tmp_13;
                        _tmp_13 = _stmt.getBlob(_columnIndexOfRequiredNetworkRequest);
                        _tmpRequiredNetworkRequest = WorkTypeConverters.byteArrayToNetworkRequest(_tmp_13);
                        final boolean _tmpRequiresCharging;
                        final int _tmp_14;
                        _tmp_14 = (int) (_stmt.getLong(_columnIndexOfRequiresCharging));
                        _tmpRequiresCharging = _tmp_14 != 0;
                        final boolean _tmpRequiresDeviceIdle;
                        final int _tmp_15;
                        _tmp_15 = (int) (_stmt.getLong(_columnIndexOfRequiresDeviceIdle));
                        _tmpRequiresDeviceIdle = _tmp_15 != 0;
                        final boolean _tmpRequiresBatteryNotLow;
                        final int _tmp_16;
                        _tmp_16 = (int) (_stmt.getLong(_columnIndexOfRequiresBatteryNotLow));
                        _tmpRequiresBatteryNotLow = _tmp_16 != 0;
                        final boolean _tmpRequiresStorageNotLow;
                        final int _tmp_17;
                        _tmp_17 = (int) (_stmt.getLong(_columnIndexOfRequiresStorageNotLow));
                        _tmpRequiresStorageNotLow = _tmp_17 != 0;
                        final long _tmpTriggerContentUpdateDelay;
                        _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay);
                        final long _tmpTriggerMaxContentDelay;
                        _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay);
                        final LinkedHashSet _tmpContentUriTriggers;
                        final byte[] _tmp_18;
                        _tmp_18 = _stmt.getBlob(_columnIndexOfContentUriTriggers);
                        _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_18);
                        final WorkConstraints _tmpConstraints;
                        // Builds the constraints from the same nine columns as case 2.
                        _tmpConstraints = new WorkConstraints(_tmpRequiredNetworkRequest,_tmpRequiredNetworkType,_tmpRequiresCharging,_tmpRequiresDeviceIdle,_tmpRequiresBatteryNotLow,_tmpRequiresStorageNotLow,_tmpTriggerContentUpdateDelay,_tmpTriggerMaxContentDelay,_tmpContentUriTriggers);
                        final WorkSpecRecord _item;
                        // Uses the same argument order as case 2. A change to WorkSpecRecord's
                        // constructor must be made in both places.
                        _item = new WorkSpecRecord(_tmpId,_tmpState,_tmpWorkerClassName_,_tmpInputMergerClassName_,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmpBackoffOnSystemInterruptions);
                        _result.add(_item);
                    }
                    // Empty when no row qualifies, and returned without a cast, as Object.
                    return _result;
                } finally {
                    // Closes the statement whether or not the loop completed.
                    _stmt.close();
                }
            }
        }
    }
}
