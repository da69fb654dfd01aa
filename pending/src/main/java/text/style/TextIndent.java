/*
 * Holds two packed text-unit indents, firstLine and restLine, compared through
 * TextUnits.textUnitEquals and printed through TextUnits.textUnitToString.
 */
package text.style;

import app.ui.UiHelpers;
import app.ui.unit.TextUnits;

/**
 * Text indent for [firstLine] and [restLine] used by [TextStyle], both packed text units.
 *
 */
public final class TextIndent {
    /**
     * Both indents are zero, converted to packed sp values through UiHelpers.toSp.
     */
    public static final TextIndent Default = new TextIndent(UiHelpers.toSp(0), UiHelpers.toSp(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) obj;
        return TextUnits.textUnitEquals(firstLine, textIndent.firstLine) &&
                TextUnits.textUnitEquals(restLine, textIndent.restLine);
    }

    @Override
    public final int hashCode() {
        // Combines the two values as hash(firstLine) * 31 + hash(restLine), so swapping the two
        // indents usually gives a different hash.
        return Long.hashCode(restLine) + (Long.hashCode(firstLine) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextIndent(firstLine=");
        sb.append(TextUnits.textUnitToString(firstLine));
        sb.append(", restLine=");
        sb.append(TextUnits.textUnitToString(restLine));
        sb.append(')');
        return sb.toString();
    }
}
