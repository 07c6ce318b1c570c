package com.telbenix;

/**
 * One idiom with its meaning. photo is the language code: "1" Thai, "2" Chinese, "3" Japanese,
 * "4" English.
 */
public class idiom {
	private String name;
	private String description;
	private String photo;

	public idiom(String name, String description, String photo) {
		this.name = name;
		this.description = description;
		this.photo = photo;
	}

	public String getname() {
		return name;
	}

	public String getdescription() {
		return description;
	}

	public String getphoto() {
		return photo;
	}
}
