/*
 * Maps a row of the friends table whose only content is the composite key of two user numbers held
 * in FriendsId.
 */
package com.melvolix.profile.pojo;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "friends")
public class Friends implements Serializable{
	
	private static final long serialVersionUID = 7363454805546548109L;

	@EmbeddedId
	private FriendsId friendsId;

	public FriendsId getFriendsId() {
		return friendsId;
	}
	public void setFriendsId(FriendsId friendsId) {
		this.friendsId = friendsId;
	}
	
	public Friends() {
		super();
	}
	
	public Friends(FriendsId friendsId) {
		super();
		this.friendsId = friendsId;
	}

}
