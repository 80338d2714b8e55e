// Stand-in for Curios' ICurioItem: an empty interface.
package top.theillusivec4.curios.api.type.capability;

public interface ICurioItem { }
