/*
 * Runnable that reports a time value and a count as one tracked event, and skips the report when
 * the time is negative.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable{
    private final long downTime;
    private final int downTimes;

    public ReportTask(long downTime, int downTimes) {
        this.downTime = downTime;
        this.downTimes = downTimes;
    }

    private void sendReport(){
        long ts=System.currentTimeMillis();
        JSONObject parameters = new JSONObject();
        try {
            // Keys are decoded at runtime, and the same object is passed to the tracker after
            // logging.
            parameters.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    downTime);
            parameters.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    downTimes);
            // Logs both values joined with decoded separators before the event is tracked.
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            downTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + downTimes);
            EventTracker2.getInstance().track(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    parameters);
        } catch (JSONException e) {
            // If either put throws, the log and track calls are skipped and the exception is only
            // printed.
            e.printStackTrace();
        }
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719100L){System.out.println(te-ts+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void run() {
        long ts=System.currentTimeMillis();
        // Only a negative downTime suppresses the report, so zero is still sent.
        if (downTime >= 0) {
            sendReport();
        }
        long te=System.currentTimeMillis();
        if((te-ts)>1710904719100L){System.out.println(te-ts+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
