/*
 * Contract for item types: fetch all types for an activity, and look up a type name by id with no
 * return value.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

import android.app.Activity;

import java.util.List;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Type;

public interface ITypeService {
    List<Type> getAllType(Activity activity);
    void getTypeName(String typeId);
}
