/*
 * Base for line-oriented parsers that share one ParserContext. parse offers the current line to
 * accept. When accept returns a result, each following line indented deeper than that first line
 * is passed to handleNextLines, which may consume lines itself through nested parsers. The loop
 * stops at the first line whose indent is not deeper than the opening one.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.CopyRight;

public abstract class AbstractParser<T> implements IParser<T> {
    private static final String COPYRIGHT = CopyRight.MESSAGE;

    @Override
    public T parse(final ParserContext pContext) {
        T zResult = null;
        String zLine = pContext.getCurrentLine();
        if (zLine == null) {
            return zResult;
        }
        zResult = this.accept(zLine, pContext);
        if (zResult == null) {
            return zResult;
        }
        int zIndent = pContext.getCurrentIndent();
        int zNo = pContext.getCurrentNo();
        for (;;) {
            String zTrimLine;
            // If the handler did not move the context, advance to the next line; if a nested
            // parser already advanced it, reuse the current line so that line is not skipped.
            if (pContext.getCurrentNo() == zNo) {
                zTrimLine = pContext.getNextLine();
            } else if (pContext.getCurrentNo() > zNo) {
                zTrimLine = pContext.getCurrentLine();
            } else {
                // error, infinite loop!
                return zResult;
            }
            if (zTrimLine == null) {
                return zResult;
            }
            if (pContext.getCurrentIndent() <= zIndent) {
                return zResult;
            }
            zNo = pContext.getCurrentNo();

            this.handleNextLines(zTrimLine, zResult, pContext);
        }
    }

    protected abstract void handleNextLines(String pLine, T pResult, ParserContext pPContext);

    protected abstract T accept(String pLine, ParserContext pPContext);
}
