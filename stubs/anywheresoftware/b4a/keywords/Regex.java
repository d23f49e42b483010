// Stand-in for the B4A runtime's Regex keyword: split and find with java.util.regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
  public static String[] Split(String pattern, String text) { return Pattern.compile(pattern).split(text); }

  public static MatcherWrapper Matcher(String pattern, String text) {
    return new MatcherWrapper(Pattern.compile(pattern).matcher(text));
  }

  public static class MatcherWrapper {
    private final java.util.regex.Matcher matcher;

    MatcherWrapper(java.util.regex.Matcher matcher) { this.matcher = matcher; }

    public boolean Find() { return matcher.find(); }

    public String getMatch() { return matcher.group(); }
  }
}
