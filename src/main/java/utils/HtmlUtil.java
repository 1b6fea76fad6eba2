/*
 * Strips HTML to plain text in a fixed order: script and style blocks with their bodies, then
 * every other tag, then non-breaking space entities.
 */
package utils;

/**
 * 去除 HTML 标签
 */
public class HtmlUtil {

    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // (?is) makes the match case-insensitive and lets . cross line breaks.
        htmlStr = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        htmlStr = htmlStr.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        htmlStr = htmlStr.replaceAll("<[^>]+>", "");
        return htmlStr.replace("&nbsp;", " ").trim();
    }
}
