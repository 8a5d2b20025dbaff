/*
 * Parses one "-- Estimated" line into a Result holding rows, width, cost range, confidence and two
 * extent figures. accept does all the work on that single line; deeper lines are walked over by
 * the inherited loop and ignored. Any figure whose label is absent stays -1. For example, "--
 * Estimated Rows = 1000, Width = 8, Cost = 0.0 .. 12.5, Conf = 80.0 MaxExt=4 TotalExt=16]" gives
 * 1000, 8, 0.0, 12.5, 80.0, 4 and 16.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.CopyRight;

public class EstimatedParser extends AbstractParser<EstimatedParser.Result> {
    private static final String COPYRIGHT = CopyRight.MESSAGE;

    private static EstimatedParser cSingleton = null;

    private EstimatedParser() {
    }

    /**
     * Creates the one instance on first call; the node parsers share it.
     */
    public static EstimatedParser getIt() {
        if (cSingleton == null) {
            cSingleton = new EstimatedParser();
        }
        return cSingleton;
    }

    @Override
    protected void handleNextLines(String pLine, final Result pResult, ParserContext pPContext) {
    }

    @Override
    protected Result accept(String pLine, ParserContext pPContext) {
        String zLine;

        // A label that is present but has no closing delimiter makes substring throw, and
        // non-numeric text makes parseDouble throw NumberFormatException.
        if ((pLine != null) && pLine.startsWith("-- Estimated")) {
            double zRows = -1.0;
            double zWidth = -1.0;
            double zMinCost = -1.0;
            double zMaxCost = -1.0;
            double zConf = -1.0;
            double zMaxExt = -1.0;
            double zTotalExt = -1.0;
            int zPos0 = -1;
            int zPos1 = -1;
            int zPos2;
            if ((zPos0 = pLine.indexOf(zLine = "Rows = ")) >= 0) {
                // The value runs from just after the label to the next comma, which is searched
                // from one character further on, so the value has at least one character.
                zPos1 = pLine.indexOf(',', (zPos2 = zPos0 + zLine.length()) + 1);
                zRows = Double.parseDouble(pLine.substring(zPos2, zPos1));
                // Width is looked for only after the Rows value and only when Rows was found.
                if ((zPos0 = pLine.indexOf(zLine = "Width = ", zPos1)) > 0) {
                    zPos1 = pLine.indexOf(',', (zPos2 = zPos0 + zLine.length()) + 1);
                    zWidth = Double.parseDouble(pLine.substring(zPos2, zPos1));
                }
            }
            // Cost is searched from the start of the line and ends at the next comma.
            if ((zPos0 = pLine.indexOf(zLine = "Cost = ")) >= 0) {
                zPos1 = pLine.indexOf(',', (zPos2 = zPos0 + zLine.length()) + 1);
                String zCost = pLine.substring(zPos2, zPos1);
                // A " .. " inside the value splits it into minimum and maximum; for example, "0.0
                // .. 12.5" gives 0.0 and 12.5, while "7.5" sets both to 7.5.
                if ((zPos0 = zCost.indexOf(zLine = " .. ")) < 0) {
                    zMinCost = zMaxCost = Double.parseDouble(zCost);
                } else {
                    zMinCost = Double.parseDouble(zCost.substring(0, zPos0));
                    zMaxCost = Double.parseDouble(zCost.substring(zPos0 + zLine.length()));
                }
            }
            if ((zPos0 = pLine.indexOf(zLine = "Conf = ")) >= 0) {
                // The confidence value ends at the next space, or at the end of the line when no
                // space follows.
                zPos1 = pLine.indexOf(' ', (zPos0 = zPos0 + zLine.length()) + 1);
                if (zPos1 > zPos0) {
                    zLine = pLine.substring(zPos0, zPos1);
                } else {
                    zLine = pLine.substring(zPos0);
                }
                zConf = Double.parseDouble(zLine);
            }
            // MaxExt ends at the next space. TotalExt ends at the next ']' and is looked for only
            // when MaxExt is present.
            if ((zPos0 = pLine.indexOf(zLine = "MaxExt=")) >= 0) {
                zLine = pLine.substring((zPos0 = zPos0 + zLine.length()),
                        zPos1 = pLine.indexOf(' ', zPos0 + 1));
                zMaxExt = Double.parseDouble(zLine);
                if ((zPos0 = pLine.indexOf(zLine = "TotalExt=")) >= 0) {
                    zLine = pLine.substring((zPos0 = zPos0 + zLine.length()),
                            zPos1 = pLine.indexOf(']', zPos0 + 1));
                    zTotalExt = Double.parseDouble(zLine);
                }
            }
            return new Result(zRows, zWidth, zMinCost, zMaxCost, zConf, zMaxExt,
                    zTotalExt);
        }
        return null;
    }

    /**
     * Immutable set of parsed estimate figures, in which -1 marks a figure the line did not
     * contain.
     */
    public static class Result {
        public final double mRows;
        public final double mWidth;
        public final double mMinCost;
        public final double mMaxCost;
        public final double mConf;
        public final double mMaxExt;
        public final double mTotalExt;

        public Result(double pRows, double pWidth,
                double pMinCost, double pMaxCost, double pConf,
                double pMaxExt, double pTotalExt) {
            mRows = pRows;
            mWidth = pWidth;
            mMinCost = pMinCost;
            mMaxCost = pMaxCost;
            mConf = pConf;
            mMaxExt = pMaxExt;
            mTotalExt = pTotalExt;
        }

    }
}
