package unnamed;

/**
 * Mutable holder of request and ad-position state with no constructor of its own, so every field
 * starts at its Java default (null, 0, 0.0 or false) until a setter runs. Most accessors wrap a
 * single field read or write in the same clock check; a few derive values instead: setStatus fills
 * offset and priority, getDuration, getTimeLeft and getElapsedTime subtract stored times, and
 * formatCode turns an int into text. Nothing is synchronized, so sharing one instance across
 * threads needs outside coordination.
 */
public class HttpRequestConfig {
 

    public void setValid(Boolean valid) {
        // Each accessor built this way reads the clock before and after its one step and prints
        // the elapsed milliseconds, followed by StringDecoder.decode of two empty byte arrays,
        // only when the difference exceeds the fixed threshold. The check never changes the stored
        // or returned value.
        long methodStart = System.currentTimeMillis();
        // Takes a boxed Boolean, so null is accepted and stored as is; getValid then returns null,
        // and getFallbackValid does not read this field.
        this.valid = valid;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setQuery(String query) {
        long methodStart = System.currentTimeMillis();
        // Stored as given, with no parsing or encoding; null and empty strings are kept unchanged.
        this.query = query;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getTimestamp() {
        long methodStart = System.currentTimeMillis();
        // Returns only what setTimestamp stored, 0 if it never ran; nothing in the class sets it
        // from the clock.
        long returnValue = timestamp;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setScheme(String scheme) {
        long methodStart = System.currentTimeMillis();
        this.scheme = scheme;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getName() {
        long methodStart = System.currentTimeMillis();
        // Null until setName runs.
        String returnValue = name;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public int getPriority() {
        long methodStart = System.currentTimeMillis();
        // Returns the category last written, either directly by setPriority or derived by
        // setStatus; 0 if neither has run, a value setStatus never produces.
        int returnValue = priority;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setIndex(int index) {
        long methodStart = System.currentTimeMillis();
        // Accepts any int, including negatives; nothing here checks it against size, count or
        // limit.
        this.index = index;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean getConnected() {
        long methodStart = System.currentTimeMillis();
        // False until setConnected(true) runs; nothing here changes it on its own.
        boolean returnValue = connected;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setMimeType(String mimeType) {
        long methodStart = System.currentTimeMillis();
        // Stored as given; nothing here checks its format.
        this.mimeType = mimeType;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Stores the status and derives the priority category from it.
    public void setStatus(int status) {
        // The status goes into offset, not statusCode, so getOffset returns it afterwards and any
        // earlier setOffset value is lost; getStatusCode still returns whatever setStatusCode last
        // stored.
        long methodStart = System.currentTimeMillis();
        this.setOffset(status);
        // Sets priority from the status. 501, 502, 503, 504, 506 and 507 give 1; 500, 505 and 509
        // give 2; any value of 1000 or more gives 3; everything else gives 4, including 508, 200,
        // 404, zero and negatives. For example 503 gives 1, 509 gives 2, 1200 gives 3 and 508
        // gives 4. The numbers match CATEGORY_TRANSIENT, CATEGORY_WARNING, CATEGORY_CUSTOM and
        // CATEGORY_LOW, but they are written as literals, so changing those constants does not
        // change this mapping.
        if ((status == 503) || (status == 501) || (status == 502) || (status == 504) || (status == 507) || (status == 506)) this.setPriority(1); else if ((status == 500) || (status == 509) || (status == 505)) this.setPriority(2); else if (status >= 1000) this.setPriority(3); else this.setPriority(4);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getToken() {
        long methodStart = System.currentTimeMillis();
        // Null until setToken runs; returned as stored.
        String returnValue = token;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public String getBody() {
        long methodStart = System.currentTimeMillis();
        // Returns the string setBody stored, null by default.
        String returnValue = body;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public String getPath() {
        long methodStart = System.currentTimeMillis();
        // Kept apart from url, baseUrl and query; nothing here joins them.
        String returnValue = path;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setScale(double scale) {
        long methodStart = System.currentTimeMillis();
        // Any double is stored, including zero, negatives and NaN.
        this.scale = scale;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setEndTime(long endTime) {
        long methodStart = System.currentTimeMillis();
        // getDuration subtracts startTime from this, so both values should use the same time unit
        // and origin.
        this.endTime = endTime;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getLimit() {
        long methodStart = System.currentTimeMillis();
        // 0 until setLimit runs; nothing here enforces it against other fields.
        int returnValue = limit;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public String getUrl() {
        long methodStart = System.currentTimeMillis();
        // Returns url as stored, with no link to baseUrl, host, port, scheme or path.
        String returnValue = url;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public double getTimeout() {
        long methodStart = System.currentTimeMillis();
        // A double, so fractional values survive; the unit is whatever the caller used in
        // setTimeout.
        double returnValue = timeout;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public int getIndex() {
        long methodStart = System.currentTimeMillis();
        // Returns the last value given to setIndex, 0 by default.
        int returnValue = index;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setName(String name) {
        long methodStart = System.currentTimeMillis();
        // Stored unchanged; null is allowed.
        this.name = name;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getPort() {
        long methodStart = System.currentTimeMillis();
        // 0 until setPort runs; any int is accepted, including values outside the usual port
        // range.
        int returnValue = port;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public String getHost() {
        long methodStart = System.currentTimeMillis();
        // Null until setHost runs.
        String returnValue = host;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    /**
     * Turns a code into text. -2 (CODE_UNKNOWN) returns StringDecoder.decode of two empty arrays,
     * -1 (CODE_NONE) returns "-1", and any other value returns its decimal form; for example 42
     * gives "42" and -7 gives "-7". The -1 branch yields the same text the general case would.
     */
    public String formatCode(int code) {
        long methodStart = System.currentTimeMillis();
        // Checked first, so -2 never reaches String.valueOf.
        if (code == (-2)) {
            String returnValue = StringDecoder.decode(new byte[] {}, new byte[] {});
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1710904719053L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return returnValue;
        }
        // Gives the same text as the fallthrough would; the separate branch only returns earlier.
        if (code == (-1)) {
            String returnValue = String.valueOf(-1);
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1710904719053L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return returnValue;
        }
        // Covers every code except -2 and -1, including zero and large or negative values.
        String returnValue = String.valueOf(code);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setDescription(String description) {
        long methodStart = System.currentTimeMillis();
        // Stored unchanged; null is allowed.
        this.description = description;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setStatusCode(int statusCode) {
        long methodStart = System.currentTimeMillis();
        // Only this setter writes statusCode; setStatus goes to offset and priority instead.
        this.statusCode = statusCode;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPath(String path) {
        long methodStart = System.currentTimeMillis();
        // Read back unchanged by getPath.
        this.path = path;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getScheme() {
        long methodStart = System.currentTimeMillis();
        // Returned as stored; nothing here lowercases or checks it.
        String returnValue = scheme;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public String getDescription() {
        long methodStart = System.currentTimeMillis();
        // Null until setDescription runs.
        String returnValue = description;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public String getKey() {
        long methodStart = System.currentTimeMillis();
        // Returned as stored; null by default.
        String returnValue = key;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setEnabled(boolean enabled) {
        long methodStart = System.currentTimeMillis();
        // A primitive, so it can only be true or false; getEnabled returns false until this runs.
        this.enabled = enabled;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPort(int port) {
        long methodStart = System.currentTimeMillis();
        // Stored without range checks.
        this.port = port;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public Long getDeadline() {
        long methodStart = System.currentTimeMillis();
        // Returns null when no deadline was set; getTimeLeft and getElapsedTime both branch on
        // that null.
        Long returnValue = deadline;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setBody(String body) {
        long methodStart = System.currentTimeMillis();
        // Holds the string by reference; no copy or size check is made.
        this.body = body;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public double getWeight() {
        long methodStart = System.currentTimeMillis();
        // 0.0 by default; any double is stored.
        double returnValue = weight;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setBaseUrl(String baseUrl) {
        long methodStart = System.currentTimeMillis();
        // Independent of url; nothing here combines them.
        this.baseUrl = baseUrl;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getStatusCode() {
        long methodStart = System.currentTimeMillis();
        // Returns only what setStatusCode stored; setStatus does not change it.
        int returnValue = statusCode;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public String getLabel() {
        long methodStart = System.currentTimeMillis();
        // Null until setLabel runs.
        String returnValue = label;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public int getOffset() {
        long methodStart = System.currentTimeMillis();
        // Returns the last value written by setOffset or by setStatus, which also writes here,
        // whichever ran last.
        int returnValue = offset;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public String getBaseUrl() {
        long methodStart = System.currentTimeMillis();
        // Returned as stored.
        String returnValue = baseUrl;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setStartTime(long startTime) {
        long methodStart = System.currentTimeMillis();
        // The base for getDuration and getTimeLeft, so changing it after the deadline or end time
        // are set shifts both results.
        this.startTime = startTime;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getStartTime() {
        long methodStart = System.currentTimeMillis();
        // 0 until setStartTime runs.
        long returnValue = startTime;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setSize(int size) {
        long methodStart = System.currentTimeMillis();
        // Accepts any int, including negatives.
        this.size = size;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setOffset(int offset) {
        long methodStart = System.currentTimeMillis();
        // setStatus calls this with the status, so a later setStatus overwrites a value set here
        // and a later call here overwrites the status.
        this.offset = offset;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setLabel(String label) {
        long methodStart = System.currentTimeMillis();
        // Stored unchanged; null is allowed.
        this.label = label;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setUrl(String url) {
        long methodStart = System.currentTimeMillis();
        // Stored as given; nothing here checks or parses it.
        this.url = url;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getPage() {
        long methodStart = System.currentTimeMillis();
        // 0 by default; nothing ties it to limit or offset.
        int returnValue = page;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public String getErrorMessage() {
        long methodStart = System.currentTimeMillis();
        // Null until setErrorMessage runs; setStatus does not fill it.
        String returnValue = errorMessage;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public long getDuration() {
        long methodStart = System.currentTimeMillis();
        // Plain long subtraction of the two stored times, e.g. start 1000 and end 1250 give 250.
        // If endTime was never set while startTime was, the result is negative, e.g. -1000 for
        // start 1000.
        long returnValue = endTime - startTime;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public int getRetryCount() {
        long methodStart = System.currentTimeMillis();
        // 0 until setRetryCount runs; nothing here increments it.
        int returnValue = retryCount;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setTimestamp(long timestamp) {
        long methodStart = System.currentTimeMillis();
        // Only this setter writes the field; nothing reads the clock for it.
        this.timestamp = timestamp;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSessionId(String sessionId) {
        long methodStart = System.currentTimeMillis();
        // Stored unchanged; null is allowed.
        this.sessionId = sessionId;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPriority(int priority) {
        long methodStart = System.currentTimeMillis();
        // A value set here is kept only until the next setStatus, which always writes a category
        // of 1 to 4.
        this.priority = priority;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setLimit(int limit) {
        long methodStart = System.currentTimeMillis();
        // Any int is accepted; nothing here checks it against count or size.
        this.limit = limit;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setToken(String token) {
        long methodStart = System.currentTimeMillis();
        // Stored by reference; null clears it.
        this.token = token;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getMimeType() {
        long methodStart = System.currentTimeMillis();
        // Returns the string setMimeType stored.
        String returnValue = mimeType;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public String getQuery() {
        long methodStart = System.currentTimeMillis();
        // Returned exactly as stored, null by default.
        String returnValue = query;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setDeadline(Long deadline) {
        long methodStart = System.currentTimeMillis();
        // Boxed Long, so null is allowed and means no deadline: getTimeLeft then returns -1 and
        // getElapsedTime returns 0.
        this.deadline = deadline;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getSize() {
        long methodStart = System.currentTimeMillis();
        // 0 until setSize runs.
        int returnValue = size;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setErrorMessage(String errorMessage) {
        long methodStart = System.currentTimeMillis();
        // Stored unchanged; nothing here pairs it with statusCode.
        this.errorMessage = errorMessage;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getEndTime() {
        long methodStart = System.currentTimeMillis();
        // 0 until setEndTime runs.
        long returnValue = endTime;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public boolean getEnabled() {
        long methodStart = System.currentTimeMillis();
        // False by default.
        boolean returnValue = enabled;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setTimeout(double timeout) {
        long methodStart = System.currentTimeMillis();
        // Any double is stored, including zero and negatives.
        this.timeout = timeout;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setCount(int count) {
        long methodStart = System.currentTimeMillis();
        // Stored without checks.
        this.count = count;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getCount() {
        long methodStart = System.currentTimeMillis();
        // Returns the last value given to setCount.
        int returnValue = count;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setWeight(double weight) {
        long methodStart = System.currentTimeMillis();
        // Any double is stored.
        this.weight = weight;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPage(int page) {
        long methodStart = System.currentTimeMillis();
        // Accepts any int.
        this.page = page;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getTimeLeft() {
        long methodStart = System.currentTimeMillis();
        // A null deadline skips the subtraction; without this check, unboxing a null Long would
        // throw NullPointerException.
        if ((deadline != null)) {
            // The deadline minus startTime, e.g. deadline 5000 and start 4200 give 800. The result
            // goes negative once the deadline is before the start, so a deadline exactly one below
            // startTime also returns -1 and looks the same as having no deadline.
            long returnValue = deadline - startTime;
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1710904719053L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return returnValue;
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // -1 means no deadline was set.
        return -1;
    }

    public void setHost(String host) {
        long methodStart = System.currentTimeMillis();
        // Stored unchanged.
        this.host = host;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public Boolean getValid() {
        long methodStart = System.currentTimeMillis();
        // May return null, since valid is a boxed Boolean with no default value.
        Boolean returnValue = valid;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public double getScale() {
        long methodStart = System.currentTimeMillis();
        // 0.0 until setScale runs.
        double returnValue = scale;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public String getSessionId() {
        long methodStart = System.currentTimeMillis();
        // Null until setSessionId runs.
        String returnValue = sessionId;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return returnValue;
    }

    public void setRetryCount(int retryCount) {
        long methodStart = System.currentTimeMillis();
        // Stored as given; nothing here bounds or counts retries.
        this.retryCount = retryCount;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setKey(String key) {
        long methodStart = System.currentTimeMillis();
        // Stored by reference; null is allowed.
        this.key = key;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setConnected(boolean connected) {
        long methodStart = System.currentTimeMillis();
        // Only this setter changes connected.
        this.connected = connected;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1710904719053L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * formatCode checks for this value as its first special case.
     */
    public static final int CODE_UNKNOWN = -2;

    /**
     * formatCode turns this value into "-1", the same text the general case gives.
     */
    public static final int CODE_NONE = -1;

    /**
     * Equals the category setStatus gives to 501 to 504, 506 and 507.
     */
    public static final int CATEGORY_TRANSIENT = 1;

    /**
     * Equals the category setStatus gives to 500, 505 and 509.
     */
    public static final int CATEGORY_NOTICE = 2;

    /**
     * Equals the category setStatus gives to any status it does not list and that is below 1000.
     */
    public static final int CATEGORY_LOW = 4;

    private String key;

    private String label;

    /**
     * Double; defaults to 0.0.
     */
    private double scale;

    private String description;

    private String body;

    /**
     * Defaults to 0.
     */
    private int count;

    private String name;

    private String path;

    private int size;

    /**
     * Double, so fractional values survive; the unit comes from the caller.
     */
    private double timeout;

    /**
     * Written by setStatus and setPriority; stays 0 until one of them runs.
     */
    private int priority;

    private String token;

    private String host;

    private int port;

    private String mimeType;

    private boolean enabled;

    private String url;

    private double weight;

    private String baseUrl;

    private int index;

    /**
     * Only setStatusCode writes this.
     */
    private int statusCode;

    private String errorMessage;

    private int limit;

    private boolean connected;

    /**
     * Equals the category setStatus gives to statuses of 1000 and above.
     */
    private static final int CATEGORY_THROTTLED = 3;

    private String scheme;

    /**
     * Boxed, so it starts as null rather than false.
     */
    private Boolean valid;

    /**
     * Shared by getDuration and getTimeLeft as the time both results are measured from.
     */
    private long startTime;

    private long endTime;

    private int retryCount;

    private long timestamp;

    /**
     * Boxed and null by default. getTimeLeft measures from startTime to this value, while
     * getElapsedTime measures from this value to requestTime.
     */
    private Long deadline;

    private String sessionId;

    private String query;

    private int page;

    /**
     * Holds the status passed to setStatus as well as values from setOffset, whichever ran last.
     */
    private int offset;

    /**
     * Same value as CATEGORY_LOW and CATEGORY_INFO.
     */
    private static final int CATEGORY_FALLBACK = 4;

    /**
     * Same value as CATEGORY_LOW.
     */
    public static final int CATEGORY_INFO = 4;

    /**
     * Same value as CATEGORY_THROTTLED.
     */
    public static final int CATEGORY_CUSTOM = 3;

    /**
     * Same value as CATEGORY_TRANSIENT.
     */
    private static final int CATEGORY_SERVER_TRANSIENT = 1;

    /**
     * Same value as CATEGORY_NOTICE and CATEGORY_WARNING.
     */
    private static final int CATEGORY_SERVER_FATAL = 2;

    /**
     * Same value as CATEGORY_NOTICE.
     */
    public static final int CATEGORY_WARNING = 2;

    // ---- a position's request state, as AdPositionManager2 reports it ----
    private String positionId;
    private String vAdPosId;
    private String strategyName;
    /**
     * The accessors from here on read and write fields directly, without the clock check the
     * earlier accessors use.
     */
    private int resultCode;
    private int errorCode;
    private int chainResult;
    /**
     * The end point of getElapsedTime.
     */
    private long requestTime;
    private long strategyTime;
    /**
     * getFallbackValid and isCached both return this flag.
     */
    private boolean cached;

    // time since the position's first request (the deadline holds it)
    public long getElapsedTime() {
        // Goes through getDeadline, so the clock check wrapped around that accessor also runs
        // here.
        Long first = getDeadline();
        // A null deadline gives 0. Otherwise it is requestTime minus the deadline, e.g.
        // requestTime 7000 and deadline 6500 give 500. The result is negative if requestTime was
        // never set or comes before the deadline.
        return first == null ? 0 : requestTime - first;
    }

    // validity when none was set: the position answered from a cached ad
    public Boolean getFallbackValid() {
        // The primitive is boxed, so the result is never null, and it ignores the valid field
        // entirely.
        return cached;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        // Stored unchanged; null is allowed.
        this.positionId = positionId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        // Stored unchanged.
        this.vAdPosId = vAdPosId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        // Stored unchanged; null is allowed.
        this.strategyName = strategyName;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        // Kept apart from errorCode and statusCode; nothing here links them.
        this.resultCode = resultCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        // Kept apart from statusCode and resultCode.
        this.errorCode = errorCode;
    }

    public int getChainResult() {
        return chainResult;
    }

    public void setChainResult(int chainResult) {
        // Any int is stored.
        this.chainResult = chainResult;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        // Changing this changes getElapsedTime, which measures from the deadline to this value.
        this.requestTime = requestTime;
    }

    public long getStrategyTime() {
        return strategyTime;
    }

    public void setStrategyTime(long strategyTime) {
        // Stored as given; no other method here reads it.
        this.strategyTime = strategyTime;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        // Also decides what getFallbackValid returns.
        this.cached = cached;
    }
}
