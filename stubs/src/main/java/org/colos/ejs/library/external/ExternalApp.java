// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.external;

/** An external application that a model may drive. None exists here. */
public interface ExternalApp { }
