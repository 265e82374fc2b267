/*
 * Provides the search field for the app drawer, plus two standalone composable lambdas for an "App
 * Library" label and a search icon. SearchBar is stateless: the caller owns the query text and
 * receives each edit through onTextChanged. Nothing changes on screen until the caller passes an
 * updated query back. A clear icon appears only while the query has text and resets it through the
 * same callback.
 */
package tech.drasator.appdrawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Held as a value so it can be passed wherever a composable slot lambda with no parameters is
 * expected; dimmed to 70% opacity like the icon below.
 */
internal val appLibraryLabel =  @Composable {
    Text(
        text = "App Library",
        modifier = Modifier.alpha(0.7f),
        color = Color.White,
        fontSize = 18.sp
    )
}

internal val searchIcon =  @Composable {
    Icon(
        Icons.Filled.Search,
        contentDescription = "search", tint = Color.White,
        modifier = Modifier.alpha(0.7f)
    )
}

/**
 * Every keystroke is forwarded unchanged, so any trimming or filtering must happen in the caller.
 */
@Composable
fun SearchBar(query: String, onTextChanged: (String) -> Unit) {

    // The Search key is shown on the keyboard, but with no keyboardActions set, pressing it
    // triggers nothing here beyond the default IME handling.
    TextField(
        value = query,
        onValueChange = { onTextChanged(it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 24.dp, end = 12.dp),
        placeholder = {
            Text(text = "Search")
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = "search"
            )
        },
        trailingIcon = {
            if (query.isNotEmpty()) {
                // Shown only while the query is non-empty, so once the caller resets the text the
                // icon disappears on the next recomposition.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "close",
                    modifier = Modifier
                        .alpha(0.7f)
                        .clickable {
                            // Clearing goes through the normal change callback rather than local
                            // state, keeping the caller the single owner of the query.
                            onTextChanged("")
                        },
                    tint = Color.White
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(16.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.White,
            focusedContainerColor = Color.DarkGray,
            unfocusedContainerColor = Color.DarkGray,
            disabledContainerColor = Color.DarkGray,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            cursorColor = Color.White,
            focusedLabelColor = Color.Transparent
        )
    )
}
