/*
 * Iterator that splits a string into lines at \n, \r or \r\n and returns each line without its
 * break. hasNext scans ahead once and caches the result in state, lineEnd and lineStep. next
 * consumes that cache and moves position past the break. An empty string yields one empty line,
 * and "a\n" yields "a" then "".
 */
package app.text;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator {
    // 0 = next line not computed yet, 1 = next line ready, 2 = no more lines
    public int state;
    public int position;
    public int lineEnd;
    // length of the line break after the current line, -1 once the text end is reached
    public int lineStep;
    public final String text;

    public LineIterator(String str) {
        this.text = str;
    }

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            return i == 1;
        }
        int breakLength = 2;
        if (this.lineStep < 0) {
            this.state = 2;
            return false;
        }
        String str = this.text;
        // Keeps the text length so that a last line with no break ends at the end of the text.
        int length = str.length();
        int index = this.position;
        int textLength = str.length();
        while (true) {
            // No break before the end: this is the final line, and lineStep -1 makes the following
            // hasNext report no more lines.
            if (index >= textLength) {
                breakLength = -1;
                break;
            }
            char charAt = str.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            int next;
            // Only \r directly followed by \n keeps breakLength 2; a lone \r or \n is a
            // 1-character break.
            if (charAt != '\r' || (next = index + 1) >= str.length() || str.charAt(next) != '\n') {
                breakLength = 1;
            }
            length = index;
            break;
        }
        this.state = 1;
        this.lineStep = breakLength;
        this.lineEnd = length;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int end = this.lineEnd;
        int start = this.position;
        // Adding lineStep to lineEnd skips the break, so the next scan starts at the first
        // character of the following line.
        this.position = this.lineStep + end;
        return this.text.subSequence(start, end).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
