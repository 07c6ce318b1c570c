/*
 * Holds an employee's id, name, description and department id in package-visible fields.
 * getDeptName looks up a department name through DatabaseHelper using the id passed in, not this
 * object's own _dept.
 */
package com.telbenix;

import android.content.Context;

public class Employee {
	public Employee(String name,String desc,int dept)
	{
		_name=name;
		_desc=desc;
		_dept=dept;
	}
	
	/**
	 * This constructor leaves _dept and _id at 0.
	 */
	public Employee(String name,String desc)
	{
		_name=name;
		_desc=desc;
	}
	
	public int getID()
	{
		return _id;
	}
	public void SetID(int id)
	{
		_id=id;
	}
	public String getName()
	{
		return _name;
	}
	public String getDesc()
	{
		return _desc;
	}
	
	public void setName(String val)
	{
		_name=val;
	}
	public void setDesc(String  val)
	{
		_desc=val;
	}
	public void setDept(int val)
	{
		_dept=val;
	}
	
	public String getDeptName(Context c,int deptid)
	{
		DatabaseHelper hp=new DatabaseHelper(c);
		return hp.GetDept(deptid);
	}
	public int getDept()
	{
		return _dept;
	}
	
    
    int _id;
    String _name;
	String _desc;
	int _dept;
}
