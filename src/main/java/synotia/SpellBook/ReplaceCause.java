/*
 * Labels that tag a replaced block with the spell and tier that changed it.
 */
package synotia.SpellBook;

public enum ReplaceCause {
	BookFire1,
	BookFire2,
	BookFire3,
	BookWater1,
	BookWater2,
	BookWater3;
}
