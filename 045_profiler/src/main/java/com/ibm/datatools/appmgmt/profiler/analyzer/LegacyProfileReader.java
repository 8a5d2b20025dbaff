/*
 * Parses a plain-text profile format in which each line is a space-separated record tagged "se"
 * for a method entry or "sx" for a method exit. accept decodes the stream in character chunks and
 * cuts it at newlines. For each line, toColumns splits it into the field count fixed by its tag,
 * parseLine builds a MethodEntryRecord or MethodExitRecord, and processRecord dispatches that
 * record to the ProfileDataVisitor by its type. visitEnd is called once, after the text that
 * follows the last newline has been parsed.
 */
package com.ibm.datatools.appmgmt.profiler.analyzer;

import com.ibm.datatools.appmgmt.profiler.client.writer.MethodEntryRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodExitRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.ProfileRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.SourceObject;
import com.ibm.datatools.appmgmt.profiler.client.writer.TargetMethod;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class LegacyProfileReader
{


  private ProfileRecord parseLine(StringBuffer buffer)
  {
    // A malformed number makes Long.parseLong or Integer.parseInt throw NumberFormatException,
    // which is not an IOException, so it leaves accept without visitEnd being called.
    String[] columns = toColumns(buffer);
   ProfileRecord record = null;

    if (columns[0].equalsIgnoreCase(SQL_ENTRY))
    {
      // For the line "se 7 com/x/Foo Foo.java 42 1000", this builds SourceObject("com/x/Foo", "",
      // "", "Foo.java", 42) and then MethodEntryRecord(7, that object, a new empty TargetMethod,
      // 1000).
      SourceObject srcObj = new SourceObject(columns[2], "", "", columns[3],
          Integer.parseInt(columns[4]));
      record =  new MethodEntryRecord(Long.parseLong(columns[1]), srcObj, new TargetMethod(), Long.parseLong(columns[5]));
    } else if (columns[0].equalsIgnoreCase(SQL_EXIT))
    {

      record = new MethodExitRecord(Long.parseLong(columns[1]), Long
          .parseLong(columns[2]), null);
    }
    // Lines whose first column is neither tag, including an empty line, return null, and
    // processRecord skips them.
    return record;
  }

  private String[] toColumns(StringBuffer buffer)
  {
    int startPos = 0;
    int endPos = 0;
    Vector<String> columns = new Vector<String>();
    String s = buffer.toString();
    // Stays -1 only until the first column is read; after that the first column's tag fixes the
    // target: 6 for "se", and 3 for anything else.
    int totalNumberOfColumns = -1;
    do
    {
      // The loop ends as soon as the column count reaches the target, so any text after the last
      // expected field is never split off or returned.
      endPos = buffer.indexOf(" ", startPos);
      if (endPos != -1)
      {
        columns.add(buffer.substring(startPos, endPos));
        startPos = endPos + 1;
      } else
      {
        columns.add(buffer.substring(startPos));
      }
      if (columns.size() > 0)
      {
        if (columns.elementAt(0).equalsIgnoreCase(SQL_ENTRY))
        {
          totalNumberOfColumns = SQL_ENTRY_NUMBER_OF_COLUMNS;
        } else
        {
          totalNumberOfColumns = SQL_EXIT_NUMBER_OF_COLUMNS;
        }
      }
    } while (columns.size() != totalNumberOfColumns);
    return columns.toArray(new String[] {});
  }

  /**
   * Only stores the stream, and no bytes are read until accept. The stream is wrapped there
   * without being closed, so closing it is up to the caller.
   */
  public LegacyProfileReader(InputStream is) throws IOException
  {
    this.inputStream = is;
  }

  /**
   * Reads the stream as UTF-8 text line by line and hands every parsed record to the visitor.
   * @throws IOException
   */
  public void accept(ProfileDataVisitor visitor) throws IOException
  {
    int charRead;
    StringBuffer buffer = new StringBuffer();
    InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
    char[] inputBuffer = new char[1024];

    try
    {
      ProfileRecord record = null;
      // Reads up to 1024 characters per call, so a line may span several reads, and the buffer
      // carries the partial line across them.
      while ((charRead = reader.read(inputBuffer)) != -1)
      {
        for (int i = 0; i < charRead; i++)
        {
          if (inputBuffer[i] == '\n')
          {
            record = parseLine(buffer);
            processRecord(record, visitor);
            // A fresh buffer is started so that each line is parsed on its own.
            buffer = new StringBuffer();
          } else
          {
            buffer.append(inputBuffer[i]);
            String s = buffer.toString();
          }
        }
      }

      // Handles text after the last newline. When the input ends with a newline, the buffer is
      // empty here, its first column matches neither tag, parseLine returns null, and nothing is
      // dispatched.
      record = parseLine(buffer);
      processRecord(record, visitor);

      // visitEnd runs only when the read completes; on an IOException the trace is printed,
      // visitEnd is skipped and the error is thrown, an EOFException wrapped so that the caller
      // does not take it for the normal end of a versioned dump.
      visitor.visitEnd();

    } catch (IOException e)
    {
      e.printStackTrace();
      throw new IOException(e);
    }

  }



  /**
   * A null record is ignored. Type 1 is cast and sent as an entry, type 2 as an exit, and any
   * other type is dropped.
   */
  public void processRecord(ProfileRecord record, ProfileDataVisitor visitor)
  {
    if (record != null)
    {
      switch (record.getType())
      {

          case 1:
            visitor.visitMethodEntry((MethodEntryRecord) record);
            break;
          case 2:
            visitor.visitMethodExit((MethodExitRecord) record);
            break;

      }
    }
  }

  private InputStream inputStream;

  /**
   * Tags are compared with equalsIgnoreCase, so "SE" and "Sx" match too.
   */
  private static final String SQL_ENTRY = "se";
  private static final String SQL_EXIT = "sx";
  /**
   * Field counts per tag: six for an entry line (tag, two numbers, two names, one number) and
   * three for an exit line (tag and two numbers).
   */
  private static final int SQL_ENTRY_NUMBER_OF_COLUMNS = 6;
  private static final int SQL_EXIT_NUMBER_OF_COLUMNS = 3;
  boolean nextSQL = false;

}
