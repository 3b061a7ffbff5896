package unnamed;

/** What the host hands the business service for its main content: the page url and the fallback url. */
public class AnswerParams {
    public String newsUrlV2;
    public String fallbackUrl;
}
