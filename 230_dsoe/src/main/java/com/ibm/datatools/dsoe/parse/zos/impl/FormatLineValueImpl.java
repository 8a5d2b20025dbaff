package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.FormatLineValue;

/**
 * One formatted line. Text and comments are never null: every constructor and setter here turns
 * null into "". Type and name may be null if passed so.
 */
public class FormatLineValueImpl implements FormatLineValue {

	private String comments = "";
	private int lineNo;
	private String text = "";
	/**
	 * -1 means no subquery end line has been set.
	 */
	private int endLine = -1;
	
	private String type = "";
	private String name = "";
	
	/**
	 * Dispose this object
	 */
	public void dispose(){
		this.comments = "";
		this.endLine = -1;
		this.lineNo = 0;
		this.name = "";
		this.text = "";
		this.type = "";		
		
		FormatObjectFactory.drop(this);
	}
	


	/** 
	 * Returns the end line.
	 * 
	 * @return int the end line
	 */
	public int getEndLine(){
		return this.endLine;
	}	
	
	/**
	 * Returns the name.
	 *
	 * @return String name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the type of the value.
	 *
	 * @return String type of the value
	 */
	public String getType() {
		return type;
	}
	
	/**
	 * Returns its argument so a call can be chained into an expression.
	 */
	public String setType(String type){
		this.type = type;		
		return type;
	}
	
	public String setName(String name){
		this.name = name;
		return name;
	}
	
	FormatLineValueImpl(){
		this.text = "";
		this.comments = "";		
	}
	
	FormatLineValueImpl(int lineNo, java.lang.String text, java.lang.String comments, int endLine){
		this.lineNo = lineNo;
		this.text = text;
		if(this.text==null){
			this.text = "";
		}
		this.comments = comments;	
		if(this.comments==null){
			this.comments = "";
		}
		this.endLine = endLine;
	}
	
	FormatLineValueImpl(int lineNo, java.lang.String text, java.lang.String comments, int endLine, java.lang.String type){
		this.lineNo = lineNo;
		this.text = text;
		if(this.text==null){
			this.text = "";
		}
		this.comments = comments;	
		if(this.comments==null){
			this.comments = "";
		}
		this.endLine = endLine;
		// Unlike text and comments, a null type is stored as null.
		this.type = type;
	}
	
	FormatLineValueImpl(int lineNo, java.lang.String text, java.lang.String comments, int endLine, java.lang.String type, java.lang.String name){
		this.lineNo = lineNo;
		this.text = text;
		if(this.text==null){
			this.text = "";
		}
		this.comments = comments;	
		if(this.comments==null){
			this.comments = "";
		}
		this.endLine = endLine;
		this.type = type;
		this.name = name;
	}
	
	
	FormatLineValueImpl(int lineNo, java.lang.String text, java.lang.String comments){
		this.lineNo = lineNo;
		this.text = text;
		if(this.text==null){
			this.text = "";
		}
		this.comments = comments;	
		if(this.comments==null){
			this.comments = "";
		}		
	}
	
	FormatLineValueImpl(java.lang.String text, java.lang.String comments){
		this.text = text;
		if(this.text==null){
			this.text = "";
		}
		this.comments = comments;	
		if(this.comments==null){
			this.comments = "";
		}	
	}
	
	 /**
	  * Returns the comments for the given line number.
	  *
	  * @return String the comments for the line number
	  */
	public String getComments(){
		return this.comments;
	}	
	
	 /**
	 * Returns the line number of the value.
	 *
	 * @return int the line number
	 */
	public int getLineNo(){
		return this.lineNo;
	}	
	
	 /**
	 * Returns the text for the given value.
	 *
	 * @return String the text for the value
	 */
	public String getText(){
		return this.text;
	}	
	
	public void setComments(String comments){
		this.comments = comments;	
		if(this.comments==null){
			this.comments = "";
		}		
	}
	
	public void setLineNo(int lineNo){
		this.lineNo = lineNo;
	}
	
	public void setText(String text){
		this.text = text;
		if(this.text==null){
			this.text = "";
		}	
	}
	
	public void setEndLine(int endLine){
		this.endLine = endLine;
	}
}
