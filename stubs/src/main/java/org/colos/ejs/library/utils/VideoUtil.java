// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.utils;

/** Video capture of a model's view. Not offered here. */
public class VideoUtil { }
