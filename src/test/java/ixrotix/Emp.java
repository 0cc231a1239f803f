package ixrotix;

import java.math.BigDecimal;

/** a row of the stand-in's emp table as a bean */
public class Emp {
	/**
	 * Only id, name and salary: the other emp columns, such as dept and hired, have no property
	 * here.
	 */
	private int id;
	private String name;
	private BigDecimal salary;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public BigDecimal getSalary() { return salary; }
	public void setSalary(BigDecimal salary) { this.salary = salary; }
}
