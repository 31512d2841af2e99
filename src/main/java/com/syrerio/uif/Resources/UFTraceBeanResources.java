/*
 * Provides English texts for the trace bean by key: three labels ending in a colon, then a name
 * and a short description each for the null component, the null type and nine predefined trace
 * types.
 */
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * Labels and the names and descriptions of the null and predefined trace components and types of
 * UFTraceBean.
 */
public class UFTraceBeanResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each type uses the key pair <Name>TypeName and <Name>TypeShortDescription. For example,
	 * "ErrorTypeName" gives "Error" and "ErrorTypeShortDescription" gives "Error message"; a type
	 * added here should follow the same pair.
	 */
	static final Object[][] contents = {
		{"ThreadLabel", "Thread:"},
		{"ComponentLabel", "Component:"},
		{"TypeLabel", "Type:"},
		{"NullComponentName", "NullComponent"},
		{"NullComponentShortDescription", "Component of records without a component"},
		{"NullTypeName", "NullType"},
		{"NullTypeShortDescription", "Type of records without a type"},
		{"InformationTypeName", "Information"},
		{"InformationTypeShortDescription", "General informational statement"},
		{"WarningTypeName", "Warning"},
		{"WarningTypeShortDescription", "Warning message"},
		{"ErrorTypeName", "Error"},
		{"ErrorTypeShortDescription", "Error message"},
		{"DebugTypeName", "Debug"},
		{"DebugTypeShortDescription", "Debug message"},
		{"MethodEntryTypeName", "MethodEntry"},
		{"MethodEntryTypeShortDescription", "Entering a method"},
		{"MethodExitTypeName", "MethodExit"},
		{"MethodExitTypeShortDescription", "Leaving a method"},
		{"ConstructorTypeName", "Constructor"},
		{"ConstructorTypeShortDescription", "Invoking a constructor"},
		{"DestructorTypeName", "Destructor"},
		{"DestructorTypeShortDescription", "Invoking a destructor"},
		{"ElapsedTimeTypeName", "ElapsedTime"},
		{"ElapsedTimeTypeShortDescription", "Elapsed time"},
	};
}
