/*
 * Invokes a named method on an aliased component with ParameterInfo arguments, returning
 * RetObject.
 */
package ixrotix.interfaces;

import ixrotix.infobase.ParameterInfo;
import ixrotix.returninfo.RetObject;

public abstract interface ICompService
{
  public abstract RetObject invoke(String appId, String compAlias, String methodName, ParameterInfo[] params, String dataFormat);
}
