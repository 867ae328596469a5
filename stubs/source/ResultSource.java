// Stand-in for emoji2's EmojiProcessor callback result: what processing the text produced.
package source;

public interface ResultSource {
    Object getResult();
}
