/*
 * Subtitle decoder that turns WebVTT bytes into a WebVttSubtitle of cues. After the header is
 * checked and skipped up to its first blank line, each pass peeks one line, rewinds, and treats
 * the block as the end of input, a NOTE, a STYLE block or a cue. Styles collected from STYLE
 * blocks are handed to every cue parsed after them, and a STYLE block after the first cue is
 * rejected.
 */
package max;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.ParserException;

public final class WebVttParser extends SimpleSubtitleDecoder {
    public final TextLineReader lineReader = new TextLineReader();
    public final CssStyleParser styleParser = new CssStyleParser();

    @Override
    public final Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        // The shared lineReader is reset over the new data on each call.
        this.lineReader.reset(data, length);
        ArrayList<WebVttCssStyle> definedStyles = new ArrayList<>();
        try {
            // A header ParserException is rethrown as SubtitleDecoderException, the type decode
            // declares.
            WebVttHeaderParser.parseHeader(this.lineReader);
        } catch (ParserException e) {
            throw new SubtitleDecoderException(e);
        }
        // Skips the rest of the header block; TextUtils.isEmpty treats null as empty, so input
        // that ends here also stops the loop.
        while (!TextUtils.isEmpty(this.lineReader.readLine())) {
        }
        ArrayList<WebVttCue> subtitles = new ArrayList<>();
        while (true) {
            TextLineReader reader = this.lineReader;
            int previousReaderPosition = -1;
            int token = -1;
            // Every branch sets token, so this reads exactly one line: 0 for end of input, 1 for
            // NOTE, 2 for STYLE and 3 for anything else, a blank line included.
            while (token == -1) {
                previousReaderPosition = reader.position;
                String line = reader.readLine();
                if (line == null) {
                    token = 0;
                } else if ("STYLE".equals(line)) {
                    token = 2;
                } else {
                    token = line.startsWith("NOTE") ? 1 : 3;
                }
            }
            // Rewinds to before the peeked line so the handler below reads it again.
            reader.setPosition(previousReaderPosition);
            if (token == 0) {
                return new WebVttSubtitle(subtitles);
            }
            if (token == 1) {
                TextLineReader textReader = this.lineReader;
                // A NOTE block is skipped up to its blank line.
                while (!TextUtils.isEmpty(textReader.readLine())) {
                }
            } else if (token == 2) {
                if (!subtitles.isEmpty()) {
                    throw new SubtitleDecoderException("A style block was found after the first cue.");
                }
                // Consumes the STYLE line itself before the block is parsed.
                this.lineReader.readLine();
                definedStyles.addAll(this.styleParser.parseBlock(this.lineReader));
            } else if (token == 3) {
                TextLineReader reader2 = this.lineReader;
                Pattern cuePattern = WebVttParserUtils.cueHeaderPattern;
                String firstLine = reader2.readLine();
                WebVttCue cue = null;
                if (firstLine != null) {
                    Pattern pattern = WebVttParserUtils.cueHeaderPattern;
                    Matcher cueHeaderMatcher = pattern.matcher(firstLine);
                    // A cue either starts with its header line or has an identifier line first,
                    // which is trimmed and passed as the id; if neither line matches, both are
                    // consumed and nothing is added.
                    if (cueHeaderMatcher.matches()) {
                        cue = WebVttParserUtils.parseCue(null, cueHeaderMatcher, reader2, definedStyles);
                    } else {
                        String secondLine = reader2.readLine();
                        if (secondLine != null) {
                            Matcher cueHeaderMatcher2 = pattern.matcher(secondLine);
                            if (cueHeaderMatcher2.matches()) {
                                cue = WebVttParserUtils.parseCue(firstLine.trim(), cueHeaderMatcher2, reader2, definedStyles);
                            }
                        }
                    }
                }
                if (cue != null) {
                    subtitles.add(cue);
                }
            }
        }
    }
}
