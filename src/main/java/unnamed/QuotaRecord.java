package unnamed;

/** One row of the daily quota table (DailyQuotaChecker): the OAID's last digit and its two levels. */
public class QuotaRecord {
    public String tail;
    public Integer levelA;
    public Integer levelB;
}
