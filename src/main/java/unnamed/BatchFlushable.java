package unnamed;

/** Told by the stats queue (StatHandler) that events wait for upload: schedules a flush of the queue. */
public interface BatchFlushable {
    void scheduleFlush(int pendingCount);
}
