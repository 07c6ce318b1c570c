/*
 * Holds one idiom row as search builds it: the idiom, its meaning and its language code, read
 * through getters only, with no setters.
 */
package com.telbenix;

/**
 * One idiom with its meaning. language is the language code: "1" Thai, "2" Chinese, "3" Japanese,
 * "4" English.
 */
public class idiom {
	private String name;
	private String description;
	private String language;

	public idiom(String name, String description, String language) {
		this.name = name;
		this.description = description;
		this.language = language;
	}

	public String getname() {
		return name;
	}

	public String getdescription() {
		return description;
	}

	public String getlanguage() {
		return language;
	}
}
