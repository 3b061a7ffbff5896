/*
 * Keeps the descriptive fields of a page, plus a nested Attributes record, as a mutable bean with
 * value-based equality. There is no explicit constructor, so callers fill the object through the
 * setters, and any field never set keeps its default of null, 0 or false. equals and hashCode read
 * every field through its getter. For the meta field, PageInfo hands the comparison and hashing to
 * the Attributes versions of both. Each method reads System.currentTimeMillis before and after its
 * body and prints only when the difference exceeds a large constant.
 */
package unnamed;

import java.util.Arrays;

// Every accessor times itself and prints the elapsed time once it passes a fixed threshold.
public class PageInfo {

    /**
     * One of the ten fields that equals, hashCode and toString all cover. A field added to the
     * class must be added to all three, or equal objects could hash differently.
     */
    private String name;
    private String title;
    private String path;
    /**
     * Starts at 0 on a new object, which is the state isRevisionZero reports. equals checks it
     * first among the fields, with a plain int comparison.
     */
    private int revision;
    private String author;
    private String url;
    /**
     * Held by reference. Whether two PageInfo objects are equal depends on Attributes.equals.
     * Changes made later to a shared Attributes therefore change this object's equals and hashCode
     * results.
     */
    private Attributes meta;
    private String description;
    /**
     * No code in the class checks the range, so zero or negative counts are stored and compared as
     * given.
     */
    private int pageCount;
    /**
     * The explicit false is the same value a boolean field gets by default. hashCode turns false
     * into 97 and true into 79.
     */
    private boolean enabled = false;

    /**
     * Stores the reference as given, null included. equals treats two null titles as equal.
     */
    public void setTitle(String title) {
        // The start time is read before the assignment, so elapsed covers only the body. With
        // millisecond resolution, a bare field store normally measures 0.
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        // The test is strictly greater-than, so output appears only when elapsed exceeds this
        // constant. The elapsed number is printed with the decoded text appended after it.
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * equals, hashCode and toString all call this, so each of those also runs this method's own
     * timing check.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - start;
        // Getters compare against a constant one lower than most setters do, so a getter would
        // print at an elapsed value one millisecond smaller.
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No validation or trimming. An empty string and null are kept as distinct values, and equals
     * does not treat them as matching.
     */
    public void setName(String name) {
        long start = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain reference store like the other String setters. In equals, path is compared after url
     * and before description.
     */
    public void setPath(String path) {
        long start = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the field into a local first, so the timing check can run before the value is
     * returned.
     */
    public String getName() {
        long start = System.currentTimeMillis();
        String result = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes any int, negatives included. The value feeds the second step of hashCode.
     */
    public void setPageCount(int count) {
        long start = System.currentTimeMillis();
        pageCount = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the raw int, which hashCode adds directly. Example: with revision 5, the first hash
     * step gives 1 * 59 + 5 = 64.
     */
    public int getRevision() {
        long start = System.currentTimeMillis();
        int result = revision;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference unchanged. equals compares description after path.
     */
    public void setDescription(String description) {
        long start = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the field directly rather than through getRevision, so only this method's timing runs.
     * Returns true on a new object because int fields start at 0.
     */
    public boolean isRevisionZero() {
        long start = System.currentTimeMillis();
        boolean result = revision == 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        // The start time is captured once and reused by every exit path, so each early return
        // measures from method entry.
        long start = System.currentTimeMillis();
        // Identity shortcut: when both references are the same object, no field is read at all.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without throwing.
        if (!(o instanceof PageInfo)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final PageInfo other = (PageInfo) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // require its own type, comparisons with a plain PageInfo fail in both directions, which
        // keeps equals symmetric.
        if (!other.canEqual((Object) this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The primitive fields (revision, pageCount, enabled) are compared first with !=, before
        // any object equals call is made.
        if (this.getRevision() != other.getRevision()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compared through the getter, so the other object's own getPageCount timing also runs.
        if (this.getPageCount() != other.getPageCount()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A mismatch in the flag alone is enough to make two otherwise identical pages unequal.
        if (this.isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each object field uses a labeled block. break leaves the block when the values match;
        // otherwise control falls through to the timing check and return false. Example: this
        // title null and the other "A": the inner if does not break, the else branch is skipped,
        // so the method returns false.
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        checkTitle:
        {
            // Null-safe check: two nulls match, and a null on only one side does not. When this
            // side is non-null, String.equals returns false for a null argument.
            if (this$title == null) {
                if (other$title == null) break checkTitle;
            } else if (this$title.equals(other$title)) break checkTitle;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same labeled-block pattern for name. Order matters only for which check exits first, not
        // for the result.
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        checkName:
        {
            if (this$name == null) {
                if (other$name == null) break checkName;
            } else if (this$name.equals(other$name)) break checkName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // author is compared with the same null-safe pattern.
        final Object this$author = this.getAuthor();
        final Object other$author = other.getAuthor();
        checkAuthor:
        {
            if (this$author == null) {
                if (other$author == null) break checkAuthor;
            } else if (this$author.equals(other$author)) break checkAuthor;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // url is compared with the same null-safe pattern.
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        checkUrl:
        {
            if (this$url == null) {
                if (other$url == null) break checkUrl;
            } else if (this$url.equals(other$url)) break checkUrl;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // path is compared with the same null-safe pattern.
        final Object this$path = this.getPath();
        final Object other$path = other.getPath();
        checkPath:
        {
            if (this$path == null) {
                if (other$path == null) break checkPath;
            } else if (this$path.equals(other$path)) break checkPath;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // description is compared with the same null-safe pattern.
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        checkDescription:
        {
            if (this$description == null) {
                if (other$description == null) break checkDescription;
            } else if (this$description.equals(other$description)) break checkDescription;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // meta is compared with Attributes.equals. That method checks order, six strings and the
        // tags array element by element, so two separate Attributes with the same contents count
        // as a match.
        final Object this$meta = this.getMeta();
        final Object other$meta = other.getMeta();
        checkMeta:
        {
            if (this$meta == null) {
                if (other$meta == null) break checkMeta;
            } else if (this$meta.equals(other$meta)) break checkMeta;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718698L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only after all ten fields have matched.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Public so a subclass can narrow it. Returns false for null because instanceof is false.
     */
    public boolean canEqual(final Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof PageInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with result * 59 + value, in the same field order equals uses
        // for its primitive checks.
        long start = System.currentTimeMillis();
        // Fixed multiplier. A null object field contributes 43, and the boolean contributes 79 or
        // 97.
        final int PRIME = 59;
        // Worked example for a new object: start at 1. Revision 0 gives 1 * 59 + 0 = 59. pageCount
        // 0 gives 59 * 59 + 0 = 3481. enabled false gives 3481 * 59 + 97 = 205476. Each later null
        // field applies * 59 + 43, and int overflow wraps silently.
        int result = 1;
        // Every field that equals compares is hashed, so equal objects get equal hashes. All
        // fields are mutable, so changing one after the object is used as a HashMap key or HashSet
        // element changes its hash.
        result = result * PRIME + this.getRevision();
        result = result * PRIME + this.getPageCount();
        // Distinct constants for true and false, so toggling enabled always changes this step's
        // contribution.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        final Object $title = this.getTitle();
        result = result * PRIME + (($title == null) ? 43 : $title.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + (($name == null) ? 43 : $name.hashCode());
        final Object $author = this.getAuthor();
        result = result * PRIME + (($author == null) ? 43 : $author.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + (($url == null) ? 43 : $url.hashCode());
        final Object $path = this.getPath();
        result = result * PRIME + (($path == null) ? 43 : $path.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + (($description == null) ? 43 : $description.hashCode());
        final Object $meta = this.getMeta();
        // meta is hashed by Attributes.hashCode, which uses Arrays.deepHashCode for its tags.
        result = result * PRIME + (($meta == null) ? 43 : $meta.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the flag through a local, so the timing check can run before the value is returned.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored reference, which may be null if setUrl was never called.
     */
    public String getUrl() {
        long start = System.currentTimeMillis();
        String result = this.url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored reference, which may be null if setAuthor was never called.
     */
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String result = this.author;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference without making a copy, so the caller and this object share one
     * Attributes instance.
     */
    public void setMeta(final Attributes meta) {
        long start = System.currentTimeMillis();
        this.meta = meta;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, which may be null.
     */
    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Plain store; the value is compared and hashed like the other String fields.
     */
    public void setUrl(final String url) {
        long start = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the flag that equals compares and hashCode maps to 79 or 97.
     */
    public void setEnabled(final boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, which may be null.
     */
    public String getPath() {
        long start = System.currentTimeMillis();
        String result = this.path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike the other PageInfo setters, this one uses the lower constant that the getters use.
     */
    public void setRevision(final int revision) {
        long start = System.currentTimeMillis();
        this.revision = revision;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain store; null is allowed and compared null-safely in equals.
     */
    public void setAuthor(final String author) {
        long start = System.currentTimeMillis();
        this.author = author;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared instance itself, so edits made through it change this PageInfo's equality
     * and hash. May be null.
     */
    public Attributes getMeta() {
        long start = System.currentTimeMillis();
        Attributes result = this.meta;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the int as stored, with no adjustment.
     */
    public int getPageCount() {
        long start = System.currentTimeMillis();
        int result = this.pageCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        // One timing window covers the whole concatenation, including every getter call and every
        // decode call.
        long start = System.currentTimeMillis();
        // Builds the text by concatenation, alternating decoded separator strings with each value
        // in a fixed order: revision, title, name, pageCount, author, url, path, description,
        // meta, enabled. Null fields become the text "null". meta is rendered by
        // Attributes.toString.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRevision()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPageCount()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAuthor()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMeta()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710904718698L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static, so an instance needs no enclosing PageInfo. Final, so equals needs no canEqual step,
     * and instanceof alone settles the type check.
     */
    public static final class Attributes {
        /**
         * Compared and hashed null-safely, like each String field of this class.
         */
        private String key;
        /**
         * The only primitive here. equals checks it first and hashCode starts from it.
         */
        private int order;
        private String label;
        private String group;
        private String source;
        private String kind;
        /**
         * Held by reference. Its contents, not its identity, decide equals and hashCode.
         */
        private String[] tags;
        private String note;

        /**
         * Stores the reference as given; there is no check on the value.
         */
        public void setLabel(final String label) {
            long start = System.currentTimeMillis();
            this.label = label;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the caller's array itself. Later writes to that array change this object's
         * equals, hashCode and toString results.
         */
        public void setTags(final String[] tags) {
            long start = System.currentTimeMillis();
            this.tags = tags;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored reference, which may be null.
         */
        public String getKind() {
            long start = System.currentTimeMillis();
            String result = this.kind;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Plain store; group is the first String field that equals compares.
         */
        public void setGroup(final String group) {
            long start = System.currentTimeMillis();
            this.group = group;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored reference, which may be null.
         */
        public String getSource() {
            long start = System.currentTimeMillis();
            String result = this.source;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Plain store; key is compared right after group.
         */
        public void setKey(final String key) {
            long start = System.currentTimeMillis();
            this.key = key;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored reference, which may be null.
         */
        public String getKey() {
            long start = System.currentTimeMillis();
            String result = this.key;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }


        /**
         * Plain store; kind is compared after source and before label.
         */
        public void setKind(final String kind) {
            long start = System.currentTimeMillis();
            this.kind = kind;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored reference, which may be null.
         */
        public String getNote() {
            long start = System.currentTimeMillis();
            String result = this.note;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the stored reference, which may be null.
         */
        public String getGroup() {
            long start = System.currentTimeMillis();
            String result = this.group;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the internal array itself, so a caller that writes into it changes this object's
         * state.
         */
        public String[] getTags() {
            long start = System.currentTimeMillis();
            String[] result = this.tags;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Plain store; note is compared after key.
         */
        public void setNote(final String note) {
            long start = System.currentTimeMillis();
            this.note = note;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Takes any int; it is the first value that equals checks and hashCode folds in.
         */
        public void setOrder(final int order) {
            long start = System.currentTimeMillis();
            this.order = order;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the int as stored.
         */
        public int getOrder() {
            long start = System.currentTimeMillis();
            int result = this.order;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Plain store; source is compared after note.
         */
        public void setSource(final String source) {
            long start = System.currentTimeMillis();
            this.source = source;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored reference, which may be null.
         */
        public String getLabel() {
            long start = System.currentTimeMillis();
            String result = this.label;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public boolean equals(final Object o) {
            // The start time is captured once, so every early return measures from method entry.
            long start = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718697L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Also returns false for null, since instanceof is false for null.
            if (!(o instanceof Attributes)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718697L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Attributes other = (Attributes) o;
            // Cheap primitive comparison first, so differing orders return before any string is
            // compared.
            if (this.getOrder() != other.getOrder()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718697L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Same labeled-block, null-safe pattern as in PageInfo: break on a match, otherwise
            // fall through to return false.
            final Object this$group = this.getGroup();
            final Object other$group = other.getGroup();
            checkGroup:
            {
                if (this$group == null) {
                    if (other$group == null) break checkGroup;
                } else if (this$group.equals(other$group)) break checkGroup;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718697L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // key is compared with the same null-safe pattern.
            final Object this$key = this.getKey();
            final Object other$key = other.getKey();
            checkKey:
            {
                if (this$key == null) {
                    if (other$key == null) break checkKey;
                } else if (this$key.equals(other$key)) break checkKey;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718697L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // note is compared with the same null-safe pattern.
            final Object this$note = this.getNote();
            final Object other$note = other.getNote();
            checkNote:
            {
                if (this$note == null) {
                    if (other$note == null) break checkNote;
                } else if (this$note.equals(other$note)) break checkNote;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718697L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // source is compared with the same null-safe pattern.
            final Object this$source = this.getSource();
            final Object other$source = other.getSource();
            checkSource:
            {
                if (this$source == null) {
                    if (other$source == null) break checkSource;
                } else if (this$source.equals(other$source)) break checkSource;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718697L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // kind is compared with the same null-safe pattern.
            final Object this$kind = this.getKind();
            final Object other$kind = other.getKind();
            checkKind:
            {
                if (this$kind == null) {
                    if (other$kind == null) break checkKind;
                } else if (this$kind.equals(other$kind)) break checkKind;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718697L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // label is compared with the same null-safe pattern.
            final Object this$label = this.getLabel();
            final Object other$label = other.getLabel();
            checkLabel:
            {
                if (this$label == null) {
                    if (other$label == null) break checkLabel;
                } else if (this$label.equals(other$label)) break checkLabel;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718697L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Arrays.deepEquals compares element by element and treats two null arrays as equal,
            // but a null array and an empty one are not equal. Example: {"a"} matches {"a"}, but
            // not {"a", null}.
            if (!Arrays.deepEquals(this.getTags(), other.getTags())) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710904718697L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Reached only after order, six strings and tags have all matched.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The timing window covers all eight fold steps.
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // Starts from order, then follows the same field order as equals, so equal instances
            // hash alike.
            result = result * PRIME + this.getOrder();
            final Object $group = this.getGroup();
            result = result * PRIME + (($group == null) ? 43 : $group.hashCode());
            final Object $key = this.getKey();
            result = result * PRIME + (($key == null) ? 43 : $key.hashCode());
            final Object $note = this.getNote();
            result = result * PRIME + (($note == null) ? 43 : $note.hashCode());
            final Object $source = this.getSource();
            result = result * PRIME + (($source == null) ? 43 : $source.hashCode());
            final Object $kind = this.getKind();
            result = result * PRIME + (($kind == null) ? 43 : $kind.hashCode());
            final Object $label = this.getLabel();
            result = result * PRIME + (($label == null) ? 43 : $label.hashCode());
            // Arrays.deepHashCode gives 0 for a null array and 1 for an empty one, so these two
            // cases, which equals separates, also hash differently here.
            result = result * PRIME + Arrays.deepHashCode(this.getTags());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // Concatenates decoded separator strings with group, order, key, note, source, kind,
            // label and tags. Arrays.deepToString renders the tags as a bracketed list such as [x,
            // y], or as "null" for a null array.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getGroup()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOrder()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getNote()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKind()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(this.getTags())
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Timing covers the whole concatenation, including each getter's own check.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710904718697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
