/*
 * Pulls the query body out of the text of a CREATE VIEW or CREATE TABLE ... AS statement.
 * extractDefinition picks the view or MQT routine. Each routine resets the shared cursor index to
 * zero and walks the text with hasNextToken and getNextToken. It checks CREATE and then VIEW or
 * TABLE, skips the object name and an optional parenthesized column list, then collects the tokens
 * that follow AS. getNextToken is the only code that moves index forward, and it treats quoted
 * identifiers, string literals, parentheses and double-minus comments specially. The result is the
 * collected tokens joined with single blanks, or an empty string when no AS is reached; a wrong
 * leading keyword raises a RuntimeException.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

/**
 * DDLParser provides the functionality to parse the MQT and View DDL and extract the Definition
 * which could be used to format the statement.
 * 
 */

public class DDLParser
{
    /**
     * Statement text, trimmed on construction, so the trimmed length tested in getNextToken and
     * hasNextToken equals its real length.
     */
    private String ddl;

    /**
     * Cursor into ddl just past the last token read; hasNextToken and getNextToken share it and
     * each extraction resets it to 0, so calls on one instance must not interleave.
     */
    private int index;

    /**
     * Used only in trace text and exception messages; it plays no part in parsing.
     */
    private String name;
    
    /**
     * A null ddl fails here at once with a NullPointerException from trim; a null name simply
     * shows as "null" in messages.
     */
    public DDLParser(String ddl, String name)
    {
        this.ddl = ddl.trim();
        this.index = 0;
        this.name = name;
    }
    
    /**
     * Extract the definition from ddl
     * @param isView, boolean value indicating whether it's extracting definition of VIEW or MQT
     * @return String value of the definition for VIEW or MQT.
     * @throws Exception
     */
    public String extractDefinition(boolean isView) throws Exception
    {
        // Either branch rescans from the first character, so calling again on the same parser
        // gives the same result.
        if (isView)
        {
            return extractViewDefinition();
        }
        else
        {
            return extractMQTDefinition();
        }
    }

    /**
     * Class name passed to every trace call in this class.
     */
    private static String CLASS_NAME = DDLParser.class.getName();

    /**
     * Expects CREATE VIEW name [(columns)] [WITH ...] AS query [WITH ...]. Example: for CREATE
     * VIEW V1 (A, B) AS SELECT A, B FROM T WITH CHECK OPTION the tokens read are CREATE, VIEW, V1,
     * the column list up to ")", AS, then SELECT, "A,", B, FROM, T, and the final WITH ends
     * collection, giving "SELECT A, B FROM T ".
     */
    private String extractViewDefinition() throws Exception
    {
        String METHOD_NAME = "private String extractViewDefinition() throws Exception";
        
        if (FormatConst.isTraceEnabled())
        {
            FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to extract definition of View "+ this.name);
        }
        
        // Restart at the first character whatever an earlier extraction left in index.
        index = 0;
        String result = "";
        String token;
        // Empty text skips every keyword check and yields an empty result without an exception.
        if (this.hasNextToken())
        {
            token = this.getNextToken().trim();
            // Keywords are compared upper-cased, so create and CREATE both match; a double-quoted
            // "CREATE" keeps its quotes and does not match.
            if (token.toUpperCase().equals("CREATE"))
            {
                token = this.getNextToken();
                if (token.toUpperCase().equals("VIEW"))
                {
                    // Skips the view name; a qualified or quoted name is still one token because
                    // dots and quoted blanks do not end a token.
                    token = this.getNextToken();
                    
                    // get next token
                    token = this.getNextToken();
                    // A column list follows the name directly when this token is an opening
                    // parenthesis.
                    if (token.equals("("))
                    {
                        // Depth starts at 1 because the opening parenthesis was already read; it
                        // returns to 0 at the matching closing one, so nested parentheses in the
                        // list are skipped too.
                        int count = 1;
                        do
                        {
                            // If the text runs out first, count stays above 0 and token keeps the
                            // last token read, which is then tested against WITH and AS below.
                            if(!this.hasNextToken())
                            {
                                break;
                            }
                            token = this.getNextToken();
                            if (token.equals("("))
                            {
                                count++;
                            }
                            else if (token.equals(")"))
                            {
                                count--;
                            }
                        }
                        while (count != 0);
                        // only read on when the column list was closed
                        if (count == 0)
                        {
                            // Reads the token after the column list, normally AS or WITH.
                            token = getNextToken();
                        }
                    }
                    
                    // The clause is skipped until a token at depth 0 is AS.
                    if (token.toUpperCase().equals("WITH"))
                    {
                        int count = 0;
                        while (this.hasNextToken())
                        {
                            token = this.getNextToken();
                            if (token.equals("("))
                            {
                                count++;
                            }
                            else if (token.equals(")"))
                            {
                                count--;
                            }
                            // Testing AS only at depth 0 keeps an AS inside parentheses in the
                            // WITH clause from ending the skip.
                            if (count == 0)
                            {
                                if (token.toUpperCase().equals("AS"))
                                {
                                    break;
                                }
                            }
                        }
                    }
                    // Any other token here leaves result empty; a missing AS raises no error.
                    if (token.toUpperCase().equals("AS"))
                    {
                        while ((this.hasNextToken()))
                        {
                            token = this.getNextToken();
                            
                            // A trailing clause such as WITH CHECK OPTION is left out of the
                            // definition.
                            if (token.toUpperCase().equals("WITH"))
                            {
                                break;
                            }
                            // Tokens are rejoined with single blanks, so the original line breaks
                            // and spacing are lost and a trailing blank remains; comments never
                            // reach here because getNextToken drops them.
                            result = result + token + " ";
                        }
                    }
                }
                else
                {
                    // Reached when the second token is not VIEW; the exception carries only the
                    // name, while the full DDL goes to the trace alone.
                    if (FormatConst.isTraceEnabled())
                    {
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Extract definition of View error "+this.name+" : "+this.ddl);
                    }
                    throw new RuntimeException("Extract definition of View error "+ this.name);
                }
            }
            else
            {
                // Reached when the first token is not CREATE, including quoted or commented-out
                // forms.
                if (FormatConst.isTraceEnabled())
                {
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Extract definition of View error "+this.name+" : "+this.ddl);
                }
                throw new RuntimeException("Extract definition of View error "+ this.name);
            }
        }
        
        if (FormatConst.isTraceEnabled())
        {
            FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to extract definition of View "+ this.name);
        }
        
        return result;

    }

    /**
     * Expects CREATE TABLE name [(columns)] AS (query) ... and leaves the text after the matching
     * closing parenthesis unread. Example: CREATE TABLE M (C1) AS (SELECT C1 FROM T) DATA
     * INITIALLY DEFERRED gives "( SELECT C1 FROM T ) ", outer parentheses included, and the
     * refresh options are ignored.
     */
    private String extractMQTDefinition()
    {
        String METHOD_NAME = "private String extractMQTDefinition() throws Exception";
        
        
        if (FormatConst.isTraceEnabled())
        {
            FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to extract definition of MQT "+ this.name);
        }
        
        
        index = 0;
        String result = "";
        String token;
        if (this.hasNextToken())
        {
            token = this.getNextToken().trim();
            if (token.toUpperCase().equals("CREATE"))
            {
                token = this.getNextToken();
                if (token.toUpperCase().equals("TABLE"))
                {
                    // Skips the table name, then reads the token after it.
                    token = this.getNextToken();
                    
                    // get next token
                    token = this.getNextToken();
                    if (token.equals("("))
                    {
                        int count = 1;
                        do
                        {
                            if(!this.hasNextToken())
                            {
                                break;
                            }
                            token = this.getNextToken();
                            if (token.equals("("))
                            {
                                count++;
                            }
                            else if (token.equals(")"))
                            {
                                count--;
                            }
                        }
                        while (count != 0);
                        // only read on when the column list was closed
                        if (count == 0)
                        {
                            token = getNextToken();
                        }
                    }
                    
                    // When a column list was present, the token tested here is the token that
                    // follows it.
                    if (token.toUpperCase().equals("AS"))
                    {
                        // Depth starts at 0 and each token is appended after the depth update, so
                        // the closing parenthesis that brings depth back to 0 is included and
                        // stops the loop.
                        int count = 0;
                        do
                        {
                            if(!this.hasNextToken())
                            {
                                break;
                            }
                            token = this.getNextToken();
                            if (token.equals("("))
                            {
                                count++;
                            }
                            else if (token.equals(")"))
                            {
                                count--;
                            }
                            result = result + token + " ";
                            
                            
                        }
                        while (count != 0);
                    }
                }
                else
                {
                    if (FormatConst.isTraceEnabled())
                    {
                        FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Extract definition of MQT error "+this.name+" : "+this.ddl);
                    }
                    throw new RuntimeException("Extract definition of MQT error "+ this.name);
                }
            }
            else
            {
                if (FormatConst.isTraceEnabled())
                {
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Extract definition of MQT error "+this.name+" : "+this.ddl);
                }
                throw new RuntimeException("Extract definition of MQT error "+ this.name);
            }
        }
        
        if (FormatConst.isTraceEnabled())
        {
            FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to extract definition of MQT "+ this.name);
        }
        
        
        
        return result;

    }

    /**
     * Returns the next token starting at index. The token is a run of characters ended by a blank,
     * a tab, a CR or an LF, or it is a single parenthesis. Double-quoted identifiers and
     * single-quoted literals may contain blanks, and a doubled quote inside one stays part of it.
     */
    private String getNextToken()
    {
        // i marks where this call began, before any leading blanks are skipped, so substring(i,
        // index) may start with whitespace and is trimmed before use.
        int i = index;
        // is the new word first ?
        boolean isBefore = true;
        
        // Set by an opening double quote and still set after the closing one, so a blank right
        // after the close is consumed and only the next other character ends the token.
        boolean inDelimitQualifier = false;
        
        // Same role as inDelimitQualifier, for single-quoted literals.
        boolean inLiteral = false;
        
        // Becomes 1 at a quote inside an identifier and goes back to 0 at a quote right after it,
        // so in "A""B" the doubled quote stays inside and only the last quote closes it.
        int escapeDouble = 0;
        
        // Same toggle as escapeDouble, for quotes inside a literal.
        int escapeSingle = 0;
        
        // Counts minus signs outside quotes during this call; at the second one the rest of the
        // line is skipped.
        int escapeMinus = 0;

        // ddl is already trimmed, so this bound equals ddl.length().
        while( index <this.ddl.trim().length())
        {
            char c = this.ddl.charAt(index);
            // white spaces
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n')
            {
                // Leading blanks are passed over before the token starts.
                if (isBefore)
                {
                    index++;
                }
                else
                {
                    if (inDelimitQualifier || inLiteral)
                    {
                        index++;
                    }
                    else
                    {                        
                        // The blank is left unread; the next call skips it as a leading blank.
                        break;
                    }
                }

            }
            else if (c == '"')
            {
                isBefore = false;

                if (inLiteral)
                {
                    // just go over
                    index++;
                }
                else if (!inDelimitQualifier)
                {
                    inDelimitQualifier = true;
                    index++;

                }
                else
                {
                    if (escapeDouble==0)
                    {
                        escapeDouble = 1;
                        index++;
                    }
                    else if (escapeDouble==1)
                    {
                        escapeDouble = 0;
                        index++;
                    }
                    
                }
            }
            
            // for literal
            else if (c == '\'')
            {
                isBefore = false;

                if (inDelimitQualifier)
                {
                    index++;
                }
                else if (!inLiteral)
                {
                    inLiteral = true;
                    index++;

                }
                else
                {
                    if (escapeSingle==0)
                    {
                        escapeSingle = 1;
                        index++;
                    }
                    else if (escapeSingle==1)
                    {
                        escapeSingle = 0;
                        index++;
                    }
                    
                }
            }
            
            // for comment
            else if (c == '-')
            {
                isBefore = false;

                if (inDelimitQualifier)
                {
                    index++;
                }                
                else if (inLiteral)
                {
                    index++;
                }
                else
                {
                    if (escapeMinus==0)
                    {
                        escapeMinus = 1;
                        index++;
                    }
                    else if (escapeMinus==1)
                    {
                        // The newline itself is left for the next call to skip as a leading blank.
                        index++;
                        // the rest of the line belongs to the comment, blanks and quotes included
                        while (index<this.ddl.length() && this.ddl.charAt(index)!='\n')
                        {
                            index++;
                        }
                    }
                }
            }
            else if (inLiteral)
            {
                isBefore = false;
                
                if (escapeSingle==1)                
                {
                    // the literal was closed by the previous quote
                    break;
                }
                else
                {
                    index++;
                }
                
            }
            else if (inDelimitQualifier)
            {
                isBefore = false;
                
                if (escapeDouble==1)                
                {
                    // the delimited identifier was closed by the previous quote
                    break;
                }
                else
                {
                    index++;
                }
                
            }
            else
            {
                if (c == '(' || c == ')')
                {
                    isBefore = false;
                    // index > i also holds when only leading blanks were skipped; the substring is
                    // then blank, and the empty-token branch below calls again from the
                    // parenthesis. For " (" the first pass yields "" and the second "(".
                    if(index>i)
                    {
                        break;
                    }
                    else
                    {
                        if (inDelimitQualifier || inLiteral)
                        {
                            index++;
                        }
                        else
                        {                        
                            // A parenthesis with nothing before it is consumed and returned alone
                            // as its token.
                            index++;
                            break;
                        }
                    }
                }
                else
                {
                    isBefore = false;
                    index++;
                }
                
            }
        }
        // A token starting with -- is a comment: it is dropped and the following token is returned
        // instead, recursing once for each comment in a row.
        if(this.ddl.substring(i,index).trim().startsWith("--"))
        {
            return this.hasNextToken() ? this.getNextToken().trim() : "";
        }
        else if(this.ddl.substring(i,index).trim().equals(""))
        {
            // An empty token at the end of the text yields an empty string. Callers compare that
            // empty string, which matches no keyword.
            return this.hasNextToken() ? this.getNextToken() : "";
        }
        // Quoted tokens keep their quotes; only surrounding blanks are trimmed.
        return this.ddl.substring(i, index).trim();

    }

    /**
     * Compares with the trimmed text length, so it reports true while only blanks or a comment
     * remain; getNextToken then returns an empty string.
     */
    private boolean hasNextToken()
    {
        if (this.index < this.ddl.trim().length())
        {
            return true;
        }
        return false;
    }
}
