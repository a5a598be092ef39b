package com.melvolix.content.pojo;

import com.melvolix.response.pojo.RelevanceResponseVO;

/**
 * A city as the destination, country and homepage responses carry it: a RelevanceResponseVO under
 * the name those responses use.
 */
public class CityListData extends RelevanceResponseVO {

	private static final long serialVersionUID = 1L;

	public String getIdealDays() {
		return getIdeal_days();
	}
}
