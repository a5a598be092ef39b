package com.melvolix.response.pojo;

import com.melvolix.content.pojo.ToDoAttractions;

/**
 * An attraction in the overview lists of a state, country or nearby attractions: a ToDoAttractions
 * under the name those responses use.
 */
public class AttractionsOverviewVO extends ToDoAttractions {
}
