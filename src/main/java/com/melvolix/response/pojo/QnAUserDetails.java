/*
 * Holds a QnA user's stored details and builds two one-line bios from them: getUserBio as plain
 * text and getFormattedUserBio as HTML, with each part escaped by escapeHtml. Both bios take the
 * first name, a space and the last name, then add ", " and the quote only when the quote has
 * non-blank text.
 */
package com.melvolix.response.pojo;

import java.io.Serializable;

import org.springframework.data.mongodb.core.mapping.Document;

@Document
public class QnAUserDetails implements Serializable {

	private static final long	serialVersionUID	= 7866830906213916435L;

	private String				api_user_id;

	private int					int_user_id;

	private String				user_first_name;

	private String				user_last_name;

	private String				user_quote;
	
	private String				photo_name;

	public String getApi_user_id() {

		return api_user_id;
	}

	public void setApi_user_id(String api_user_id) {

		this.api_user_id = api_user_id;
	}

	public int getInt_user_id() {

		return int_user_id;
	}

	public void setInt_user_id(int int_user_id) {

		this.int_user_id = int_user_id;
	}

	public String getUser_first_name() {

		return user_first_name;
	}

	public void setUser_first_name(String user_first_name) {

		this.user_first_name = user_first_name;
	}

	public String getUser_last_name() {

		return user_last_name;
	}

	public void setUser_last_name(String user_last_name) {

		this.user_last_name = user_last_name;
	}

	public String getUser_quote() {

		return user_quote;
	}

	public void setUser_quote(String user_quote) {

		this.user_quote = user_quote;
	}

	public String getPhoto_name() {
	
		return photo_name;
	}

	public void setPhoto_name(String photo_name) {
	
		this.photo_name = photo_name;
	}
	
	public String getUserBio(){
		
		// String concatenation turns a null name into the text "null", so a first name "X" with no
		// last name gives "X null".
		String userBio = user_first_name + " " +user_last_name;

		// A quote of only spaces is dropped, but a kept quote is appended untrimmed; this bio is
		// not HTML-escaped.
		if(user_quote!=null && !user_quote.trim().equals("")){
			userBio = userBio+", "+user_quote;
		}
		
		return userBio;
	}

	public String getFormattedUserBio(){
		
		StringBuilder userBioBuilder = new StringBuilder("<b>");
		userBioBuilder.append(escapeHtml(user_first_name));
		userBioBuilder.append(" ");
		userBioBuilder.append(escapeHtml(user_last_name));
		userBioBuilder.append("</b>");

		if(user_quote!=null && !user_quote.trim().equals("")){
			userBioBuilder.append(", ");
			userBioBuilder.append(escapeHtml(user_quote));
		}
		
		return userBioBuilder.toString();
	}

	private static String escapeHtml(String text) {

		// String.valueOf turns a null argument into the four letters "null" instead of throwing,
		// which matches getUserBio.
		String source = String.valueOf(text);
		StringBuilder out = new StringBuilder(source.length());
		for (char c : source.toCharArray()) {
			// Five characters are replaced, so "a<b" becomes "a&lt;b"; '&' is handled one
			// character at a time, so an existing entity is escaped again.
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
