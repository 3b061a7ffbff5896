package com.talratra.guang.statistics.cache.repository;

/**
 * One statistics event kept in the stats database until it is sent (the row StatDaoImpl reads and writes;
 * StatHelper makes it, StatReporter/StatHandler send it).
 */
public class Stat {
    public int id;
    public String sessionId;
    public String eventName;
    // the event's JSON text
    public String content;
    // when it was kept (server clock, ms)
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
