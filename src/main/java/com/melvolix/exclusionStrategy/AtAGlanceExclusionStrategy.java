package com.melvolix.exclusionStrategy;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.melvolix.content.pojo.AtAGlanceImages;
import com.melvolix.content.pojo.AtAGlanceText;
import com.melvolix.content.pojo.ToDoAttractions;
import com.melvolix.response.pojo.DestinationContentObject;

public class AtAGlanceExclusionStrategy implements ExclusionStrategy{

	/**
	 * Always false, so every type is still visited and only the named fields are dropped.
	 */
	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}

	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		return (f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("placeCode")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("rank")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("attractionsShortText")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("attractionText")) || 
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("attractionOpenTime")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("attractionCost")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("attractionIdealTime")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("latitude")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("longitude")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("mustVisit")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("attractionCanonical")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("attractionMetaTitle")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("visi")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("forWhom")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("accessibility")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("type")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("foreignAttr")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("attractionThumbnailURL")) ||
				(f.getDeclaringClass() == ToDoAttractions.class 
				&& f.getName().equals("attractionSquareURL")) ||
				
				(f.getDeclaringClass() == AtAGlanceText.class 
				&& f.getName().equals("religion")) ||
				(f.getDeclaringClass() == AtAGlanceText.class 
				&& f.getName().equals("customs")) ||
				(f.getDeclaringClass() == AtAGlanceText.class 
				&& f.getName().equals("lang")) ||
				(f.getDeclaringClass() == AtAGlanceText.class 
				&& f.getName().equals("history")) ||
				(f.getDeclaringClass() == AtAGlanceText.class 
				&& f.getName().equals("nightlife")) ||
				(f.getDeclaringClass() == AtAGlanceText.class 
				&& f.getName().equals("tips")) ||
				(f.getDeclaringClass() == AtAGlanceText.class 
				&& f.getName().equals("shopping")) ||
				
				(f.getDeclaringClass() == AtAGlanceImages.class 
				&& f.getName().equals("imageURLSmall")) ||
				(f.getDeclaringClass() == AtAGlanceImages.class 
				&& f.getName().equals("imageURLSquare")) ||
				(f.getDeclaringClass() == AtAGlanceImages.class 
				&& f.getName().equals("rank")) ||
				(f.getDeclaringClass() == DestinationContentObject.class 
				&& f.getName().equals("monthlyWeather"))
				;
	}

}
